/*
 * onCreate reads every stored hot app once through OurAppDatabaseAdapter and hands the list to the
 * inner ExitAppsAdapter, which binds one logo and name per row. A tap on a row first starts a
 * background view report through CommonArray.UpdateViews, then opens the store page through
 * CommonArray.getApp. The list is filled only in onCreate, so apps stored while the screen is open
 * appear only when it is created again.
 */
package com.ads.moreapp.ExitAppAllDesigns;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.moreapp.Beans.AllHotAppDataBens;
import com.ads.moreapp.R;
import com.ads.moreapp.adapter.OurAppDatabaseAdapter;
import com.ads.moreapp.utils.CommonArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * The shared exit screen of the twenty exit designs: the stored hot apps in a list, each opening
 * its store page, and an Exit button that closes the host app. Back closes only this screen.
 */
public class ExitDesignActivity extends AppCompatActivity {
    RecyclerView recyclerView_ExitApps;
    Button btnExit;
    OurAppDatabaseAdapter databaseAdapter;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_design);
        recyclerView_ExitApps = findViewById(R.id.recyclerView_ExitApps);
        btnExit = findViewById(R.id.btnExit);

        databaseAdapter = new OurAppDatabaseAdapter(this);
        allHotAppDataBens = new ArrayList<>();
        // The query returns every row of the hot-app table; an empty table gives an empty list,
        // and the screen then shows only the Exit button.
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());
        // A vertical list with one app per row.
        recyclerView_ExitApps.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_ExitApps.setAdapter(new ExitAppsAdapter(allHotAppDataBens, this));

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen together with the host activities under it in the task.
                finishAffinity();
            }
        });
    }

    /**
     * Keeps the list it is given rather than a copy, so changes to allHotAppDataBens need a notify
     * call before they show.
     */
    public class ExitAppsAdapter extends RecyclerView.Adapter<ExitAppsAdapter.MyViewHolder> {
        ArrayList<AllHotAppDataBens> arrayList;
        Context context;

        public ExitAppsAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exit_design_row, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // An empty primary logo falls back to the plain logo, both relative to
            // CommonArray.ImageURl; ad1 is shown while loading and on error.
            AllHotAppDataBens app = arrayList.get(position);
            // For example, if primaryLogos is "" and logo is "a.png", the request loads ImageURl +
            // "a.png". If primaryLogos is "b.png", logo is ignored.
            Glide.with(context)
                    .asBitmap()
                    .load(CommonArray.ImageURl + (app.getPrimaryLogos().equals("") ? app.getLogo() : app.getPrimaryLogos()))
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(holder.ImgAppLogo);

            // The name is shown as stored; a missing name from the store is "" and leaves the text
            // empty.
            holder.txtAppName.setText(arrayList.get(position).getAppName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the view, then opens the app's store page.
                    new CommonArray.UpdateViews(arrayList.get(position).getAId(), arrayList.get(position).getPackageName(), context)
                            .execute();
                    // execute returns at once, so the store page opens without waiting for the
                    // view report to finish or succeed.
                    CommonArray.getApp(context, arrayList.get(position).getPackageName());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the list passed at construction.
            return arrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ImgAppLogo;
            TextView txtAppName;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Both ids must exist in exit_design_row, or these fields are null and binding
                // fails.
                ImgAppLogo = itemView.findViewById(R.id.ImgAppLogo);
                txtAppName = itemView.findViewById(R.id.txtAppName);
            }
        }
    }
}
