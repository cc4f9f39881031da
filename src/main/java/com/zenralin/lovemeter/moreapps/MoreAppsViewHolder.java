/*
 * Holds the cover, name and description views of one app-wall row, looked up once per inflated
 * row; bindApp fills them from an App and makes the whole row open the app's URL in an ACTION_VIEW
 * intent.
 */
package com.zenralin.lovemeter.moreapps;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenralin.lovemeter.R;

public class MoreAppsViewHolder extends RecyclerView.ViewHolder {

    ImageView cover;
    TextView name, description;

    public MoreAppsViewHolder(View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.imgCover);
        name = itemView.findViewById(R.id.tvAppName);
        description = itemView.findViewById(R.id.tvAppDescription);
    }

    public void bindApp(final App app) {
        name.setText(app.getName());
        description.setText(app.getDescription());
        ImageLoader.getInstance().displayImage(app.getImgUrl(), cover);
        // A new listener is set on every bind because holders are recycled, so a tap always opens
        // the app most recently bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
            }
        });
    }
}
