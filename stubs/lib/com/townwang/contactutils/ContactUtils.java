// Stand-in for contactutils' ContactUtils: writes and deletes a phone contact through the ContentResolver.
package com.townwang.contactutils;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {

    /** One raw contact with a name row and a mobile phone row per number. */
    public void insert(ContentResolver resolver, ContactBean bean, InsertListener listener) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null)
                .withValue(RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.DISPLAY_NAME, bean.getName())
                .build());
        for (String number : bean.getNumbers()) {
            ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                    .withValue(Phone.NUMBER, number)
                    .withValue(Phone.TYPE, Phone.TYPE_MOBILE)
                    .build());
        }
        boolean result;
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, ops);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        if (listener != null) {
            listener.insertResult(result);
        }
    }

    /** Deletes every raw contact named by idColumn in the data rows whose display name is name. */
    public void delete(ContentResolver resolver, String name, String idColumn, DeleteListener listener) {
        boolean result;
        try {
            List<String> ids = new ArrayList<>();
            Cursor cursor = resolver.query(Data.CONTENT_URI, new String[]{idColumn}, Data.DISPLAY_NAME + "=?", new String[]{name}, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    if (id != null && !ids.contains(id)) ids.add(id);
                }
                cursor.close();
            }
            for (String id : ids) {
                resolver.delete(RawContacts.CONTENT_URI, RawContacts._ID + "=?", new String[]{id});
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        if (listener != null) {
            listener.deleteResult(result);
        }
    }
}
