/*
 * Holds static context and activity references and builds Category objects from the categories
 * string-array resource. Only the first three indexes are paired with a drawable.
 */
package com.zenralin.lovemeter.model;

import android.app.Activity;
import android.content.Context;

import com.zenralin.lovemeter.R;

/**
 * This class stores global variables.
 */
public class Global {
	/**
	 * Application context
	 */
	public static Context CTX;

	/**
	 * Activity
	 */
	public static Activity ACT;

    /**
     * Reads the resource through CTX, so a null CTX throws here.
     */
    public static String[] getCategories(){
        return CTX.getResources().getStringArray(R.array.categories);
    }

    public static Category getCategoryByIndex(int index){
        Category c = new Category();
        c.setName(getCategories()[index]);
        // Indexes 0, 1 and 2 get a drawable, and any other valid index keeps only its name. An
        // index past the array's end has already thrown ArrayIndexOutOfBoundsException when the
        // name was read.
        switch (index){
            case 0:
                c.setDrawable(R.drawable.lovemeter);
                break;
            case 1:
                c.setDrawable(R.drawable.friendmeter);
                break;
            case 2:
                c.setDrawable(R.drawable.familymeter);
                break;

        }
        return c;
    }
}
