package com.dalsalio.TrustDefender.collectors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellInfo;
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
                map.put("cell_" + i, cells.get(i).getCellIdentity().toString());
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
}
