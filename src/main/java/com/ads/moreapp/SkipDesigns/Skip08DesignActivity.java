/*
 * Builds a skip screen view for a host activity. It inflates a layout, sizes and places a skip
 * image and a two-column app grid as percentages of the screen width, fills the grid from the app
 * database, and reports taps on the skip image to a registered listener. SkipDesignInit sets the
 * order: find the views, call SetLayouts, load the two asset bitmaps, bind the grid adapter, then
 * attach the click handler. The class is not itself an Activity; the caller receives the returned
 * view and decides where to attach it. Tapping a grid cell records a view through CommonArray and
 * passes the app's package name to CommonArray.getApp.
 */
package com.ads.moreapp.SkipDesigns;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.moreapp.Beans.AllHotAppDataBens;
import com.ads.moreapp.R;
import com.ads.moreapp.adapter.OurAppDatabaseAdapter;
import com.ads.moreapp.utils.CommonArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class Skip08DesignActivity {
    Activity activity;
    TextView txts;
    ImageView txtSkip;
    ImageView imgBack;
    RecyclerView recyclerView_Trending;
    OurAppDatabaseAdapter databaseAdapter;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    /**
     * Read only when the skip image is clicked, so it may be set before or after SkipDesignInit;
     * while it is null a tap does nothing.
     */
    private SkipListener.OnSkipListener mOnPositiveListener;
    /**
     * Screen width in pixels, captured in SkipDesignInit; every size and offset in SetLayouts and
     * in the adapter cells is an integer percentage of a width like this.
     */
    int width;

    /**
     * Must be called before the returned view is used; a second call inflates a fresh view and
     * replaces every view field.
     */
    public View SkipDesignInit(AppCompatActivity activity) {
        this.activity = activity;
        // Inflated with no parent, so the layout root's own layout attributes are not turned into
        // params; the container the caller attaches it to supplies them.
        View v = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.skip_08_design, null, false);
        // Must run before SetLayouts, which derives every margin and size from this width; left at
        // zero, every computed size would be zero.
        this.width = activity.getWindowManager().getDefaultDisplay().getWidth();

        txtSkip = v.findViewById(R.id.txtSkip);
        imgBack = v.findViewById(R.id.imgTop);
        txts = v.findViewById(R.id.txts);
        recyclerView_Trending = v.findViewById(R.id.recyclerView_Trending);
        // Runs only after txtSkip and recyclerView_Trending are found, because it replaces their
        // layout params.
        SetLayouts();
        txtSkip.setImageBitmap(CommonArray.getBitmapFromAsset(activity, "d8/skip.webp"));
        imgBack.setImageBitmap(CommonArray.getBitmapFromAsset(activity, "d8/back.webp"));

        databaseAdapter = new OurAppDatabaseAdapter(activity);

        allHotAppDataBens = new ArrayList<>();
        // Copied into a new list, so the adapter holds this list rather than the one the database
        // adapter returned.
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotAppsRandom50());
        // Two columns; each cell's own size is fixed in MyViewHolder, not by the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView_Trending.setLayoutManager(layoutManager);
        TrendingGridThemeAdapter adapterTrending = new TrendingGridThemeAdapter(allHotAppDataBens, activity);
        recyclerView_Trending.setAdapter(adapterTrending);
        initListener();
        return v;
    }
    /**
     * Looks up the platform's config_showNavigationBar boolean by name; getIdentifier returns 0
     * when no such resource exists, and then the method returns false without reading it.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }
    /**
     * Picks a density bucket (4 and up, 3 to 4, 2 to 3, 1.5 to 2, 1 to 1.5) and sets the skip
     * image's height, negative right margin and vertical position and the grid's margins, all as
     * integer percentages of width. Below density 1 no branch matches and the XML values stay.
     * Example at width 1080, density 3: skip height 216, right margin -54, grid top margin 324,
     * left 86 (86.4 truncated), right 64, skip Y 1620.
     */
    private void SetLayouts() {
        double density = activity.getResources().getDisplayMetrics().density;
        if (density >= 4) {
            Log.e("D ", "xxxhdpi");
            // The width follows the image aspect, because adjustViewBounds is set below.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // A negative right margin pulls the image past the parent's right edge, so part of it
            // sits off screen; the lower buckets pull further, up to 20% of width.
            params.rightMargin = -(width * 5 / 100);
            txtSkip.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params1.topMargin = width * 30 / 100;
            params1.leftMargin = width * 8 / 100;
            params1.rightMargin = width * 6 / 100;
            recyclerView_Trending.setLayoutParams(params1);

            // width*150/100 is computed in int, so any fraction is dropped before the float
            // conversion.
            txtSkip.setY(width * 150 / 100);
            txtSkip.setAdjustViewBounds(true);

        } else if (density >= 3 && density < 4) {
            Log.e("D ", "xxhdpi");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = -(width * 5 / 100);
            txtSkip.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params1.topMargin = width * 30 / 100;
            params1.leftMargin = width * 8 / 100;
            params1.rightMargin = width * 6 / 100;
            recyclerView_Trending.setLayoutParams(params1);

            txtSkip.setY(width * 150 / 100);
            txtSkip.setAdjustViewBounds(true);

        } else if (density >= 2) {
            Log.e("D ", "xhdpi");
            if (hasNavBar(activity.getResources())) {
                // Any exception here is only printed; steps after the throwing call are skipped
                // and any params already applied stay in place.
                try {
                    // The brand comparison ignores case; for these three brands the grid keeps a
                    // 30% top margin and the skip image sits lower, at 155% of width (720 px wide
                    // gives Y 1116).
                    if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("Letv") || Build.BRAND.equalsIgnoreCase("Honor")) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.rightMargin = -(width * 10 / 100);
                        txtSkip.setLayoutParams(params);
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params1.topMargin = width * 30 / 100;
                        params1.leftMargin = width * 8 / 100;
                        params1.rightMargin = width * 6 / 100;
                        recyclerView_Trending.setLayoutParams(params1);

                        txtSkip.setY(width * 155 / 100);
                        txtSkip.setAdjustViewBounds(true);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.rightMargin = -(width * 10 / 100);
                        txtSkip.setLayoutParams(params);
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params1.topMargin = width * 28 / 100;
                        params1.leftMargin = width * 8 / 100;
                        params1.rightMargin = width * 6 / 100;
                        recyclerView_Trending.setLayoutParams(params1);

                        txtSkip.setY(width * 142 / 100);
                        txtSkip.setAdjustViewBounds(true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.rightMargin = -(width * 10 / 100);
                txtSkip.setLayoutParams(params);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.topMargin = width * 30 / 100;
                params1.leftMargin = width * 8 / 100;
                params1.rightMargin = width * 6 / 100;
                recyclerView_Trending.setLayoutParams(params1);

                txtSkip.setY(width * 150 / 100);
                txtSkip.setAdjustViewBounds(true);
            }
        } else if (density >= 1.5 && density < 2) {
            Log.e("D ", "hdpi");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = -(width * 15 / 100);
            txtSkip.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params1.topMargin = width * 28 / 100;
            params1.leftMargin = width * 8 / 100;
            params1.rightMargin = width * 6 / 100;
            recyclerView_Trending.setLayoutParams(params1);

            txtSkip.setY(width * 145 / 100);
            txtSkip.setAdjustViewBounds(true);

        } else if (density >= 1 && density < 1.5) {
            Log.e("D ", "mdpi");
            if (hasNavBar(activity.getResources())) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.rightMargin = -(width * 20 / 100);
                txtSkip.setLayoutParams(params);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.topMargin = width * 28 / 100;
                params1.leftMargin = width * 8 / 100;
                params1.rightMargin = width * 6 / 100;
                recyclerView_Trending.setLayoutParams(params1);

                txtSkip.setY(width * 142 / 100);
                txtSkip.setAdjustViewBounds(true);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.rightMargin = -(width * 15 / 100);
                txtSkip.setLayoutParams(params);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.topMargin = width * 28 / 100;
                params1.leftMargin = width * 8 / 100;
                params1.rightMargin = width * 6 / 100;
                recyclerView_Trending.setLayoutParams(params1);

                txtSkip.setY(width * 145 / 100);
                txtSkip.setAdjustViewBounds(true);
            }

        }
    }

    /**
     * Stores the listener and returns this, so the call can be chained.
     */
    public Skip08DesignActivity setOnSkipClickListener(SkipListener.OnSkipListener onPositiveListener) {
        this.mOnPositiveListener = onPositiveListener;
        return this;
    }

    private void initListener() {
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check makes a tap before any listener is set pass silently.
                if (mOnPositiveListener != null)
                    mOnPositiveListener.onClick();
            }
        });
    }

    /**
     * Binds each app record to a cell with a logo, a name and a scrolling description. It keeps
     * the list passed in, not a copy, so later changes to that list show only after the adapter is
     * notified.
     */
    public class TrendingGridThemeAdapter extends RecyclerView.Adapter<TrendingGridThemeAdapter.MyViewHolder> {
        ArrayList<AllHotAppDataBens> arrayList;
        Context context;
        int width;

        public TrendingGridThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
            // The cast requires an Activity context; the width is read again here and shadows the
            // outer class's field.
            width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any animation still running on the item, so a recycled view starts clean.
            holder.itemView.clearAnimation();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skip_d08_adapter, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Any exception while binding is printed, and the rest of this row's binding is
            // skipped.
            try {

                // A marquee only scrolls while the view is selected, hence setSelected(true).
                holder.txtAppDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAppDesc.setSelected(true);

                // An empty primary logo falls back to the plain logo; either name is appended to
                // CommonArray.ImageURl to form the address, and ad1 shows while loading and on
                // failure.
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

                // The handler uses the position captured at bind time: it first runs
                // CommonArray.UpdateViews with the app's id and package name, then hands the
                // package name to CommonArray.getApp.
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
            // An empty list gives an empty grid.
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

                // Each cell is 40% of the screen width wide and half of it tall, whatever the grid
                // column width: 1080 px gives 432 by 540. The width comes from the enclosing
                // adapter's field.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width * 40 / 100, width / 2);
                LL_Main.setLayoutParams(lp);
            }
        }
    }
}
