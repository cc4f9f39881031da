/*
 * Binds a list of App objects to RecyclerView rows. Each holder inflates view_more_apps, and
 * filling the row is left to MoreAppsViewHolder.bindApp.
 */
package com.zenralin.lovemeter.moreapps;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenralin.lovemeter.R;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsViewHolder> {
    private ArrayList<App> apps = new ArrayList<>();

    public MoreAppsAdapter(ArrayList<App> apps) {
        // Keeps a reference to the caller's list rather than a copy, so later changes to it appear
        // once the adapter is notified.
        this.apps = apps;
    }

    @Override
    public MoreAppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_more_apps, parent, false);
        return new MoreAppsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MoreAppsViewHolder holder, int position) {
        // The position must be within apps.size(), which getItemCount reports.
        holder.bindApp(apps.get(position));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
