/*
 * Backs a RecyclerView with a fixed array of message strings: onCreateViewHolder inflates one
 * view_message row per holder, and onBindViewHolder hands the string at the row's position to that
 * holder.
 */
package com.zenralin.lovemeter.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenralin.lovemeter.R;
import com.zenralin.lovemeter.viewholder.MessageViewHolder;

public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    /**
     * The array is kept as given, not copied, so its length sets the row count and a null array
     * fails in getItemCount.
     */
    private String[] messages;

    public MessageAdapter(String[] messages) {
        this.messages = messages;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_message, parent, false);
        return new MessageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.bindMessage(messages[position]);
    }

    @Override
    public int getItemCount() {
        return messages.length;
    }
}
