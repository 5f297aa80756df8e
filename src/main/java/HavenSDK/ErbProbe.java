package HavenSDK;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** The radio base stations part of the location data: the operator and the cells that the phone sees. */
public class ErbProbe {
    private final TelephonyManager manager;

    public ErbProbe(Context context) {
        manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public JSONObject read() {
        JSONObject info = new JSONObject();
        try {
            info.put("operator", manager == null ? "" : manager.getNetworkOperator());
            JSONArray cells = new JSONArray();
            List<CellInfo> all = manager == null ? null : manager.getAllCellInfo();
            if (all != null) {
                for (CellInfo cell : all) {
                    cells.put(identity(cell));
                }
            }
            info.put("cells", cells);
        } catch (JSONException | SecurityException e) {
            return info;
        }
        return info;
    }

    private static String identity(CellInfo cell) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return cell.getCellIdentity().toString();
        }
        if (cell instanceof CellInfoGsm) {
            return ((CellInfoGsm) cell).getCellIdentity().toString();
        }
        if (cell instanceof CellInfoCdma) {
            return ((CellInfoCdma) cell).getCellIdentity().toString();
        }
        if (cell instanceof CellInfoLte) {
            return ((CellInfoLte) cell).getCellIdentity().toString();
        }
        if (cell instanceof CellInfoWcdma) {
            return ((CellInfoWcdma) cell).getCellIdentity().toString();
        }
        return cell.toString();
    }
}
