/*
 * Builds a skip screen view from skip_13_design for a host AppCompatActivity. SkipDesignInit
 * inflates the layout, stores the screen width, and loads a list from OurAppDatabaseAdapter. It
 * shows that list in a vertical, non-reversed list through the inner TrendingGridThemeAdapter,
 * whose rows use skip_d13_adapter. No view sizes are computed here, so every dimension comes from
 * the XML. Tapping the skip text calls the listener stored by setOnSkipClickListener, and tapping
 * a row passes the app's id and package name to CommonArray helpers.
 */
package com.ads.moreapp.SkipDesigns;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class Skip13DesignActivity {

    TextView txtSkip,txts;

    /**
     * Read at click time, so it can be set before or after SkipDesignInit. While it is null, a
     * skip click does nothing.
     */
    private SkipListener.OnSkipListener mOnPositiveListener;
    Activity activity;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    OurAppDatabaseAdapter databaseAdapter;
    RecyclerView recyclerView_Trending;
    int width;

    /**
     * Must run before the returned view is shown. The layout is inflated without a parent, so the
     * caller attaches it, and an empty list just yields an empty RecyclerView.
     */
    public View SkipDesignInit(AppCompatActivity act) {
        activity = act;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.skip_13_design, null, false);
        width = activity.getWindowManager().getDefaultDisplay().getWidth();
        txtSkip = layout.findViewById(R.id.txtSkip);
        txts = layout.findViewById(R.id.txts);
        recyclerView_Trending = layout.findViewById(R.id.recyclerView_Trending);

        databaseAdapter = new OurAppDatabaseAdapter(activity);
        allHotAppDataBens = new ArrayList<>();
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotAppsRandom50());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        recyclerView_Trending.setLayoutManager(linearLayoutManager);
        TrendingGridThemeAdapter recyclerAdapter = new TrendingGridThemeAdapter(allHotAppDataBens, activity);
        recyclerView_Trending.setAdapter(recyclerAdapter);
        initListener();
        return layout;
    }



    /**
     * Returns this for chaining, and passing null disables the skip action.
     */
    public Skip13DesignActivity setOnSkipClickListener(SkipListener.OnSkipListener listener) {
        mOnPositiveListener = listener;
        return this;
    }

    /**
     * Wired as the last step of SkipDesignInit, once txtSkip has been found.
     */
    private void initListener() {
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick();
                }
            }
        });
    }

    /**
     * Row adapter that keeps the given list by reference rather than copying it.
     */
    public class TrendingGridThemeAdapter extends RecyclerView.Adapter<TrendingGridThemeAdapter.MyViewHolder> {
        ArrayList<AllHotAppDataBens> arrayList;
        Context context;
        int width;

        public TrendingGridThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
            // Throws ClassCastException unless the context is an Activity.
            width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Clears any running animation on a row leaving the screen, so the row is not reused
            // with that animation still running.
            holder.itemView.clearAnimation();
        }



        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView ImgPopularTheme;
            TextView txtAppName;
            TextView txtAppDesc;
            LinearLayout LL_Main;

            public MyViewHolder(View view) {
                super(view);


                // The icon comes from the imgAppIcon id and keeps its XML size, unlike in the grid
                // designs.
                ImgPopularTheme = view.findViewById(R.id.imgAppIcon);
                txtAppName = view.findViewById(R.id.txtAppName);
                txtAppDesc = view.findViewById(R.id.txtAppDesc);

                LL_Main = view.findViewById(R.id.LL_Main);

            }
        }

        @Override
        public TrendingGridThemeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skip_d13_adapter, parent, false);
            return new TrendingGridThemeAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final TrendingGridThemeAdapter.MyViewHolder holder, final int position) {
            try {

                // A MARQUEE ellipsis scrolls only while the view is selected.
                holder.txtAppDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAppDesc.setSelected(true);
                // Falls back to getLogo when the primary logo is the empty string. Both paths
                // prefix CommonArray.ImageURl and use ad1 as the placeholder and error image. Any
                // exception in binding is printed, and the row keeps what it had already shown.
                if (arrayList.get(position).getPrimaryLogos().equals("")) {

                    Glide.with(context)
                            .asBitmap()
                            .load(CommonArray.ImageURl + arrayList.get(position).getLogo())
                            .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                            .into(holder.ImgPopularTheme);

                } else {

                    Glide.with(context)
                            .asBitmap()
                            .load(CommonArray.ImageURl + arrayList.get(position).getPrimaryLogos())
                            .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                            .into(holder.ImgPopularTheme);

                }


                holder.txtAppName.setText(arrayList.get(position).getAppName());
                holder.txtAppDesc.setText(arrayList.get(position).getShortDiscription());


                // Uses the position captured at bind time. A click runs CommonArray.UpdateViews
                // with the AId and package name, then calls CommonArray.getApp with the package
                // name.
                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CommonArray.UpdateViews(arrayList.get(position).getAId(), arrayList.get(position).getPackageName(), context).execute();
                        CommonArray.getApp(context, arrayList.get(position).getPackageName());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }




        @Override
        public int getItemCount() {
            // One row per list entry.
            return arrayList.size();
        }

    }
}
