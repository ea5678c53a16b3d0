/*
 * The adapter inflates one ring_list_row per DataModel, shows the model's name, and on a tap
 * passes that row's model to RingListActivity.SetRingtone. The context must be a RingListActivity;
 * otherwise the cast throws ClassCastException on the first tap, not at construction.
 */
package com.obletix.setjiocaller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obletix.setjiocaller.DataModel.DataModel;
import com.obletix.setjiocaller.R;
import com.obletix.setjiocaller.RingListActivity;

import java.util.ArrayList;

/**
 * Binds the tones into the rows of the ringtone list. A tap on a row hands its tone to
 * RingListActivity, which sets it as the ringtone.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
    ArrayList<DataModel> arrayList;
    Context context;

    /**
     * Keeps the given list rather than a copy, so changes to it show only after a notify call.
     */
    public CustomAdapter(ArrayList<DataModel> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ring_list_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The model is captured on each bind, so a recycled row's new listener hands on the model
        // of its current position, not the one it held before.
        final DataModel dataModel = arrayList.get(position);
        holder.txt_name.setText(dataModel.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RingListActivity) context).SetRingtone(dataModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed at construction.
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
        }
    }
}
