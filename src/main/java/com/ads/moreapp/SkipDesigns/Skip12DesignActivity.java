/*
 * Builds a self-contained skip screen view from the skip_12_design layout for a host
 * AppCompatActivity to show. SkipDesignInit inflates the layout, records the screen width in
 * pixels, and fills a list from OurAppDatabaseAdapter. It then sizes the main panel through
 * SetLayouts, loads two webp assets from the d12 folder, and attaches a three-column grid backed
 * by the inner TrendingGridThemeAdapter. Tapping the skip text calls the listener stored by
 * setOnSkipClickListener, and tapping a grid cell passes that app's id and package name to
 * CommonArray helpers. Every computed size is a percentage of the stored width, so SkipDesignInit
 * must set it before any sizing code reads it.
 */
package com.ads.moreapp.SkipDesigns;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class Skip12DesignActivity {

    TextView txtSkip;
    ImageView ImgMainBg, imgback;
    LinearLayout LL_Main;
    /**
     * Read only when the skip text is clicked, so it may be set before or after SkipDesignInit;
     * while it is null, a click does nothing.
     */
    private SkipListener.OnSkipListener mOnPositiveListener;
    Activity activity;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    OurAppDatabaseAdapter databaseAdapter;
    RecyclerView recyclerView_Trending;
    /**
     * Display width in pixels, set in SkipDesignInit; SetLayouts derives every height and margin
     * from it.
     */
    int width;
    /**
     * Must be called before the returned view is shown. It assigns activity and width before
     * calling SetLayouts, which reads both. The root is inflated with no parent, so the caller
     * attaches it.
     */
    public View SkipDesignInit(AppCompatActivity act) {
        activity = act;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.skip_12_design, null, false);
        width = activity.getWindowManager().getDefaultDisplay().getWidth();
        txtSkip = layout.findViewById(R.id.txtSkip);
        ImgMainBg = layout.findViewById(R.id.ImgMainBg);
        LL_Main = layout.findViewById(R.id.LL_Main);
        imgback = layout.findViewById(R.id.imgback);
        recyclerView_Trending = layout.findViewById(R.id.recyclerView_Trending);

        databaseAdapter = new OurAppDatabaseAdapter(activity);
        allHotAppDataBens = new ArrayList<>();
        // The grid adapter below keeps a reference to this same list, and an empty result simply
        // gives an empty grid.
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotAppsRandom50());

        // Only changes layout params on LL_Main and, on lower densities, on imgback; the bitmaps
        // are set afterwards.
        SetLayouts();
        ImgMainBg.setImageBitmap(CommonArray.getBitmapFromAsset(activity,"d12/back.webp"));
        imgback.setImageBitmap(CommonArray.getBitmapFromAsset(activity,"d12/img.webp"));

        // Three cells per row, and each cell's icon is sized to a quarter of the screen width in
        // the adapter's view holder.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView_Trending.setLayoutManager(gridLayoutManager);
        TrendingGridThemeAdapter recyclerAdapter = new TrendingGridThemeAdapter(allHotAppDataBens, activity);
        recyclerView_Trending.setAdapter(recyclerAdapter);
        initListener();
        return layout;
    }

    /**
     * Looks up the framework boolean config_showNavigationBar by name. getIdentifier returns 0
     * when the resource is absent, so such devices count as having no navigation bar.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    // Sizes the main panel (and on low densities the back image) by screen density bucket.
    private void SetLayouts() {


        // Picks a branch by display density factor, and each panel height is the width times a
        // percentage. For example, width 1080 at density 3.0 gives a height of 1080*135/100 = 1458
        // px and a top margin of 1080*4/100 = 43 px after integer truncation. A density below 1.0
        // matches no branch and leaves the XML sizes in place.
        double density = activity.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 135 / 100);
            params.topMargin = width * 4 / 100;
            LL_Main.setLayoutParams(params);

        } else if (density >= 3.0 && density < 4.0) {
            Log.e("D ", "xxhdpi");

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 135 / 100);
            params.topMargin = width * 4 / 100;
            LL_Main.setLayoutParams(params);

        } else if (density >= 2.0) {
            Log.e("D ", "xhdpi");
            if (hasNavBar(activity.getResources()))
            {
                try {

                    // Build.BRAND is compared case-insensitively against three brand names. Those
                    // brands get a 140 percent panel height, while other devices with a navigation
                    // bar get 125 percent. Any exception is printed, and LL_Main keeps its
                    // previous size.
                    if (Build.BRAND.equalsIgnoreCase("xiaomi")||Build.BRAND.equalsIgnoreCase("Letv")||Build.BRAND.equalsIgnoreCase("Honor"))
                    {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 140 / 100);
                        params.topMargin = width * 4 / 100;
                        LL_Main.setLayoutParams(params);
                    }
                    else
                    {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 125 / 100);
                        params.topMargin = width * 4 / 100;
                        LL_Main.setLayoutParams(params);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


            }
            else
            {
                // Without a navigation bar, this uses the same 135 percent height as the higher
                // densities.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 135 / 100);
                params.topMargin = width * 4 / 100;
                LL_Main.setLayoutParams(params);

            }


        } else if (density >= 1.5 && density < 2.0) {
            Log.e("D ", "hdpi");

            LinearLayout.LayoutParams params_main = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 130 / 100);
            params_main.topMargin = width * 4 / 100;
            LL_Main.setLayoutParams(params_main);


            // On hdpi the back image is also forced to a centred square of 30 percent of the
            // width, so a 480 px width gives 144 by 144.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 30 / 100, width * 30 / 100);
            params.gravity=Gravity.CENTER;
            imgback.setLayoutParams(params);

        } else if (density >= 1.0 && density < 1.5) {
            Log.e("D ", "mdpi");
            // With a navigation bar the panel is 125 percent of the width instead of 130, and
            // imgback still gets the 30 percent square.
            if (hasNavBar(activity.getResources()))
            {
                LinearLayout.LayoutParams params_main = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 125 / 100);
                params_main.topMargin = width * 4 / 100;
                LL_Main.setLayoutParams(params_main);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 30 / 100, width * 30 / 100);
                params.gravity=Gravity.CENTER;
                imgback.setLayoutParams(params);
            }
            else
            {
                LinearLayout.LayoutParams params_main = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 130 / 100);
                params_main.topMargin = width * 4 / 100;
                LL_Main.setLayoutParams(params_main);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 30 / 100, width * 30 / 100);
                params.gravity=Gravity.CENTER;
                imgback.setLayoutParams(params);
            }


        }


    }

    /**
     * Returns this so calls can be chained. Passing null disables the skip action.
     */
    public Skip12DesignActivity setOnSkipClickListener(SkipListener.OnSkipListener listener) {
        mOnPositiveListener = listener;
        return this;
    }

    /**
     * Called as the last step of SkipDesignInit, after txtSkip has been found.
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
     * Binds each bean in the list to a cell showing a logo, a name and a scrolling description. It
     * holds the given list by reference.
     */
    public class TrendingGridThemeAdapter extends RecyclerView.Adapter<TrendingGridThemeAdapter.MyViewHolder> {
        ArrayList<AllHotAppDataBens> arrayList;
        Context context;
        int width;

        public TrendingGridThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
            // The context must be an Activity, or this cast throws ClassCastException. This width
            // hides the outer field but is computed the same way.
            width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any animation still running on a view that scrolls off, so a recycled view
            // does not carry it into its next position.
            holder.itemView.clearAnimation();
        }



        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView ImgPopularTheme;
            TextView txtAppName;
            TextView txtAppDesc;
            LinearLayout LL_Main;

            public MyViewHolder(View view) {
                super(view);


                ImgPopularTheme = view.findViewById(R.id.ImgPopularTheme);
                txtAppName = view.findViewById(R.id.txtAppName);
                txtAppDesc = view.findViewById(R.id.txtAppDesc);

                LL_Main = view.findViewById(R.id.LL_Main);
                // The icon is a square a quarter of the width, with one percent margins and
                // padding. At width 1080 that is 270 by 270 px with 10 px margins and padding.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 4, width / 4);
                layoutParams.topMargin = width / 100;
                layoutParams.bottomMargin = width / 100;
                layoutParams.gravity = Gravity.CENTER;
                ImgPopularTheme.setLayoutParams(layoutParams);
                ImgPopularTheme.setAdjustViewBounds(true);
                ImgPopularTheme.setPadding(0, width / 100, 0, width / 100);
            }
        }

        @Override
        public TrendingGridThemeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skip_d12_adapter, parent, false);
            return new TrendingGridThemeAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final TrendingGridThemeAdapter.MyViewHolder holder, final int position) {
            try {

                // A MARQUEE ellipsis scrolls only while the TextView is selected, which is why
                // setSelected(true) follows.
                holder.txtAppDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAppDesc.setSelected(true);
                // An empty-string primary logo falls back to the plain logo field. Both paths
                // append the value to CommonArray.ImageURl and show ad1 while loading and on
                // error. Any exception in binding is caught below, and the row keeps whatever it
                // was already showing.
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


                // The listener captures the position at bind time. A click executes
                // CommonArray.UpdateViews with the item's AId and package name, then calls
                // CommonArray.getApp with the same package name.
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
            // One grid cell per list entry.
            return arrayList.size();
        }

    }
}
