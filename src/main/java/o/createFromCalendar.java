/*
 * A ContentProvider that serves no data: query, getType, insert, delete and update all throw
 * IllegalStateException. Its only effect comes from onCreate, which the platform runs for a
 * declared provider. onCreate starts setSecond's instance for the context, or logs a warning and
 * skips that step when no application context exists.
 */
package o;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class createFromCalendar extends ContentProvider {
    @Override
    public final boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            // A missing context is treated as an error and thrown as convertToUTCTime, not
            // reported by returning false.
            throw new convertToUTCTime("Context cannot be null");
        }
        if (context.getApplicationContext() != null) {
            setSecond.getInstance(context).initialize();
        } else {
            // Without an application context, nothing is initialized here, yet onCreate still
            // returns true below.
            createFromISO8601.warn("Deferring initialization because `applicationContext` is null.");
        }
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final String getType(Uri uri) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }
}
