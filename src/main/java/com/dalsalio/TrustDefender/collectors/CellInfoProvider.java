package com.dalsalio.TrustDefender.collectors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The cells the phone sees, keyed by position, and the same as one line; null when it may not or cannot read them. */
public final class CellInfoProvider {
    private CellInfoProvider() {
    }

    @SuppressLint("MissingPermission")
    public static Map<String, String> getCellInfoMap(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            List<CellInfo> cells = telephony == null ? null : telephony.getAllCellInfo();
            if (cells == null) {
                return null;
            }
            Map<String, String> map = new LinkedHashMap<>();
            for (int i = 0; i < cells.size(); i++) {
                map.put("cell_" + i, cellIdentityString(cells.get(i)));
            }
            return map;
        } catch (SecurityException e) {
            ErrorHandler2.handleError(e);
            return null;
        }
    }

    public static String getCellInfoString(Context context) {
        Map<String, String> cells = getCellInfoMap(context);
        return cells == null ? null : StringUtils.joinWithSeparator(cells.values(), ";");
    }

    private static String cellIdentityString(CellInfo cell) {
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
