/*
 * Holds a version code, label, string list, int and summary, all set once in the constructor, as a
 * parcelable value whose writing is delegated to the CREATOR's class.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class jg$a
        implements SafeParcelable
{
    public static final ej CREATOR = new ej();
    final int a;
    final String b;
    final List<String> c;
    final int d;
    final String e;

    jg$a(int versionCode, String label, List<String> list, int extra, String summary)
    {
        this.c = new ArrayList();
        this.a = versionCode;
        this.b = label;
        // Copies the entries into a list owned by this object, so later changes to the caller's
        // list are not seen; a null list throws NullPointerException.
        this.c.addAll(list);
        this.d = extra;
        this.e = summary;
    }

    @Override
    public final int describeContents()
    {
        // Zero marks that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        ej.a(this, parcel);
    }
}
