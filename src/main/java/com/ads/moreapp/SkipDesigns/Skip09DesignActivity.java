/*
 * Builds a second skip screen with two horizontal app rows instead of a grid. It inflates its
 * layout, loads the skip and top images from assets, fills one row from
 * getAllDataWithHotAppsRandom20 and the other from getAllDataWithHotAppsRandom50, and forwards
 * skip taps to a registered listener. No sizes are computed for the skip image or the rows; only
 * each item's size is derived from the screen width. The adapter and click path match the grid
 * screen above: a cell tap records a view through CommonArray, then calls CommonArray.getApp with
 * the package name.
 */
package com.ads.moreapp.SkipDesigns;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class Skip09DesignActivity {
    Activity activity;
    ImageView txtSkip, imgBack;
    TextView txts;
    RecyclerView recyclerView_Trending, recyclerView_Trending1;
    OurAppDatabaseAdapter databaseAdapter;

    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    ArrayList<AllHotAppDataBens> allHotAppDataBens1;
    /**
     * Read at click time, so it may be set before or after SkipDesignInit; while it is null, taps
     * are ignored.
     */
    private SkipListener.OnSkipListener mOnPositiveListener;
    int width;

    public View SkipDesignInit(AppCompatActivity activity) {
        this.activity = activity;
        // Inflated without a parent, so the layout root's own layout attributes are not applied
        // until the caller attaches the returned view.
        View v = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.skip_09_design, null, false);
        this.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        txtSkip = v.findViewById(R.id.txtSkip);
        imgBack = v.findViewById(R.id.imgTop);
        txts = v.findViewById(R.id.txts);
        recyclerView_Trending = v.findViewById(R.id.recyclerView_Trending);
        recyclerView_Trending1 = v.findViewById(R.id.recyclerView_Trending1);
        txtSkip.setImageBitmap(CommonArray.getBitmapFromAsset(activity, "d9/skip.webp"));
        imgBack.setImageBitmap(CommonArray.getBitmapFromAsset(activity, "d9/top.webp"));

        databaseAdapter = new OurAppDatabaseAdapter(activity);


        // Two separate lists, each feeding its own adapter, so the rows scroll and recycle
        // independently.
        allHotAppDataBens = new ArrayList<>();
        allHotAppDataBens1 = new ArrayList<>();

        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotAppsRandom20());
        allHotAppDataBens1.addAll(databaseAdapter.getAllDataWithHotAppsRandom50());

        // Each row needs its own layout manager, because a LayoutManager can be attached to only
        // one RecyclerView.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_Trending.setLayoutManager(layoutManager2);
        TrendingGridThemeAdapter adapterTrending = new TrendingGridThemeAdapter(allHotAppDataBens, activity);
        recyclerView_Trending.setAdapter(adapterTrending);


        LinearLayoutManager layoutManager3 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_Trending1.setLayoutManager(layoutManager3);
        TrendingGridThemeAdapter adapterTrending1 = new TrendingGridThemeAdapter(allHotAppDataBens1, activity);
        recyclerView_Trending1.setAdapter(adapterTrending1);

        // Attached last, after every view field is set.
        initListener();

        return v;
    }

    /**
     * Returns this, so it can be chained.
     */
    public Skip09DesignActivity setOnSkipClickListener(SkipListener.OnSkipListener onPositiveListener) {
        this.mOnPositiveListener = onPositiveListener;
        return this;
    }

    private void initListener() {
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null)
                    mOnPositiveListener.onClick();
            }
        });
    }

    public class TrendingGridThemeAdapter extends RecyclerView.Adapter<TrendingGridThemeAdapter.MyViewHolder> {
        ArrayList<AllHotAppDataBens> arrayList;
        Context context;
        int width;

        public TrendingGridThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
            // Requires an Activity context for the cast; reads the screen width in pixels for
            // sizing the items.
            width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Clears any animation left on a detached item before it is recycled.
            holder.itemView.clearAnimation();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skip_d09_adapter, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Any exception is printed, and the remaining binding for this row is skipped.
            try {

                // Selection is what starts the marquee scrolling.
                holder.txtAppDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAppDesc.setSelected(true);

                // An empty primary logo falls back to the plain logo, appended to
                // CommonArray.ImageURl; ad1 shows while loading and on error.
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

                // Uses the position captured at bind time: records the view with the app's id and
                // package name, then passes the package name to CommonArray.getApp.
                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new CommonArray.UpdateViews(arrayList.get(position).getAId(),arrayList.get(position).getPackageName(),context).execute();
                        CommonArray.getApp(context, arrayList.get(position).getPackageName());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView ImgPopularTheme;
            TextView txtAppName;
            TextView txtAppDesc;
            LinearLayout LL_Main;

            public MyViewHolder(View itemView) {
                super(itemView);

                ImgPopularTheme = itemView.findViewById(R.id.ImgPopularTheme);
                txtAppName = itemView.findViewById(R.id.txtAppName);
                txtAppDesc = itemView.findViewById(R.id.txtAppDesc);
                LL_Main = itemView.findViewById(R.id.LL_Main);

                // Items are 40% of the screen width wide and 53% tall, truncated to whole pixels:
                // 1080 px gives 432 by 572 (from 572.4).
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width * 40 / 100, width * 53 / 100);
                LL_Main.setLayoutParams(lp);

            }
        }
    }
}
