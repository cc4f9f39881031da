/*
 * Holds a category name and a drawable resource id and flattens them into a Parcel so a Category
 * can travel inside an Intent; writeToParcel writes the name and then the int, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package com.zenralin.lovemeter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A meter category: its name and the drawable shown for it. Parcelable so Meter can take it as
 * the "C" extra.
 */
public class Category implements Parcelable {

    private String name;
    private int drawable;

    public Category() {
    }

    /**
     * Fields must be read in the order writeToParcel writes them; if either side changes its order
     * alone, the int would be read where the string is expected.
     */
    protected Category(Parcel in) {
        name = in.readString();
        drawable = in.readInt();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(drawable);
    }
}
