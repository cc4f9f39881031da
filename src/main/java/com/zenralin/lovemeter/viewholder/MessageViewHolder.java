/*
 * Holds one row of the message list. bindMessage shows the text and makes the row open Detail with
 * that text under the extra key "M". It then closes the activity stored in Global.ACT, which
 * Message.init sets to itself.
 */
package com.zenralin.lovemeter.viewholder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenralin.lovemeter.R;
import com.zenralin.lovemeter.model.Global;
import com.zenralin.lovemeter.views.Detail;

public class MessageViewHolder extends RecyclerView.ViewHolder {

    TextView tvMessage;
    RelativeLayout ly;

    public MessageViewHolder(View itemView) {
        super(itemView);
        tvMessage = itemView.findViewById(R.id.tvMessage);
        ly = itemView.findViewById(R.id.lyMessage);
    }


    String message;

    public void bindMessage(String message) {
        tvMessage.setText(message);
        this.message = message;
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener uses the bindMessage parameter, so each click sends the text that
                // was bound when the listener was set.
                v.getContext().startActivity(new Intent(v.getContext(), Detail.class).putExtra("M", message));
                Global.ACT.finish();
            }
        });
    }
}
