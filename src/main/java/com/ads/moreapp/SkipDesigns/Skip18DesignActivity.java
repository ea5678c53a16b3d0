/*
 * Builds a self-contained "skip" screen view and hands it back to the caller. SkipDesignInit
 * inflates the layout, loads two images from assets, and copies a random set of hot-app records
 * from the database adapter. It then sizes the list margins from the screen width and density, and
 * fills a two-column grid. In the grid, each cell shows a logo fetched with Glide, a tag name and
 * the app name, and tapping a cell records a view and opens that app. SkipDesignInit must run
 * before anything else, because it sets the activity, width and databaseAdapter that the layout
 * code and the inner adapter's binding read. The skip text forwards clicks to whatever listener
 * setOnSkipClickListener stored, so the listener can be set before or after init.
 */
package com.ads.moreapp.SkipDesigns;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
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

public class Skip18DesignActivity {

    /**
     * Stays null until setOnSkipClickListener is called, and the skip click handler checks for
     * null before calling it.
     */
    private SkipListener.OnSkipListener mOnPositiveListener;
    TextView txtSkip, txts;
    ImageView imgback, imgTop;
    RecyclerView recyclerView_Trending;
    Activity activity;
    /**
     * Pixel width of the default display, read once in SkipDesignInit; every margin in SetLayouts
     * is a percentage of it.
     */
    int width;
    OurAppDatabaseAdapter databaseAdapter;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;

    /**
     * Returns the inflated root view without attaching it (null parent), so the caller decides
     * where it goes. The steps run in a fixed order: views are looked up first, then data is
     * loaded, then margins are set, and the adapter and listener are wired last.
     */
    public View SkipDesignInit(AppCompatActivity activity) {
        this.activity = activity;
        final LayoutInflater layoutInflater =
                (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View addView =
                layoutInflater.inflate(R.layout.skip_18_design, null, false);
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        // Display.getWidth is deprecated but still returns the current width in pixels, which
        // drives all later size arithmetic.
        width = display.getWidth();
        txtSkip = addView.findViewById(R.id.txtSkip);
        imgback = addView.findViewById(R.id.imgback);
        imgTop = addView.findViewById(R.id.imgTop);
        txts = addView.findViewById(R.id.txts);
        recyclerView_Trending = addView.findViewById(R.id.recyclerView_Trending);
        imgback.setImageBitmap(CommonArray.getBitmapFromAsset(activity, "d18/mainbg.webp"));
        imgTop.setImageBitmap(CommonArray.getBitmapFromAsset(activity, "d18/back.webp"));

        databaseAdapter = new OurAppDatabaseAdapter(activity);
        allHotAppDataBens = new ArrayList<>();
        // Copies the adapter's result into a fresh list, so the grid adapter holds this list
        // rather than the database result itself.
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotAppsRandom50());

        SetLayouts();

        // Two columns; each cell is additionally forced to half the screen width in MyViewHolder.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView_Trending.setLayoutManager(layoutManager);
        TrendingGridThemeAdapter adapter = new TrendingGridThemeAdapter(allHotAppDataBens, activity);
        recyclerView_Trending.setAdapter(adapter);
        initListener();

        return addView;
    }

    public boolean hasNavBar (Resources resources)
    {
        // Looks up the framework boolean by name; getIdentifier returns 0 when the resource does
        // not exist, so id > 0 guards the getBoolean call from throwing.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    // Sets the list margins according to screen density (and nav bar / brand on xhdpi).
    private void SetLayouts() {
        // Density is the scale factor (1.0 mdpi, 1.5 hdpi, 2.0 xhdpi, 3.0 xxhdpi, 4.0 xxxhdpi).
        // Branches are checked from highest to lowest, and a density below 1.0 matches none,
        // leaving the inflated layout params untouched.
        double density = activity.getResources().getDisplayMetrics().density;
        // Integer math truncates, so with a width of 1080 this gives top = left = 54 and right =
        // bottom = 86 (8640 / 100 = 86.4).
        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = (width * 5) / 100;
            layoutParams.leftMargin = (width * 5) / 100;
            layoutParams.rightMargin = (width * 8) / 100;
            layoutParams.bottomMargin = (width * 8) / 100;
            recyclerView_Trending.setLayoutParams(layoutParams);
        } else if (density >= 3.0 && density < 4) {
            Log.e("D ", "xxhdpi");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = (width * 5) / 100;
            layoutParams.leftMargin = (width * 5) / 100;
            layoutParams.rightMargin = (width * 8) / 100;
            layoutParams.bottomMargin = (width * 8) / 100;
            recyclerView_Trending.setLayoutParams(layoutParams);

        } else if (density >= 2.0) {
            Log.e("D ", "xhdpi");
            if (hasNavBar(activity.getResources())) {
                try {
                    // Three specific brands get larger top and bottom margins when a navigation
                    // bar is reported. With a width of 720, the default case gives top 50 and
                    // bottom 50, while these brands get top 72 and bottom 86.
                    if ((!Build.BRAND.equalsIgnoreCase("xiaomi")) && (!Build.BRAND.equalsIgnoreCase("Letv")) && (!Build.BRAND.equalsIgnoreCase("Honor"))) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.topMargin = (width * 7) / 100;
                        layoutParams.leftMargin = (width * 7) / 100;
                        layoutParams.rightMargin = (width * 10) / 100;
                        layoutParams.bottomMargin = (width * 7) / 100;
                        recyclerView_Trending.setLayoutParams(layoutParams);

                    } else {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.topMargin = (width * 10) / 100;
                        layoutParams.leftMargin = (width * 7) / 100;
                        layoutParams.rightMargin = (width * 10) / 100;
                        layoutParams.bottomMargin = (width * 12) / 100;
                        recyclerView_Trending.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = (width * 5) / 100;
                layoutParams.leftMargin = (width * 5) / 100;
                layoutParams.rightMargin = (width * 8) / 100;
                layoutParams.bottomMargin = (width * 5) / 100;
                recyclerView_Trending.setLayoutParams(layoutParams);
            }
        } else if (density >= 1.5 && density < 2) {
            Log.e("D ", "hdpi");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = (width * 5) / 100;
            layoutParams.leftMargin = (width * 6) / 100;
            layoutParams.rightMargin = (width * 9) / 100;
            layoutParams.bottomMargin = (width * 8) / 100;
            recyclerView_Trending.setLayoutParams(layoutParams);

        } else if (density >= 1 && density < 1.5) {
            Log.e("D ", "mdpi");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = (width * 5) / 100;
            layoutParams.leftMargin = (width * 7) / 100;
            layoutParams.rightMargin = (width * 9) / 100;
            layoutParams.bottomMargin = (width * 8) / 100;
            recyclerView_Trending.setLayoutParams(layoutParams);

        }
    }
    /**
     * Returns this so the call can be chained onto the constructor or onto the result of other
     * setters.
     */
    public Skip18DesignActivity setOnSkipClickListener(SkipListener.OnSkipListener mOnPositiveListener) {
        this.mOnPositiveListener = mOnPositiveListener;
        return this;
    }

    private void initListener() {

        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so replacing it later takes effect without
                // re-wiring the view.
                if (mOnPositiveListener != null)
                    mOnPositiveListener.onClick();
            }
        });
    }

    /**
     * Non-static inner class, so binding can reach the enclosing databaseAdapter field. That field
     * must already be set by SkipDesignInit before any row binds.
     */
    public class TrendingGridThemeAdapter extends RecyclerView.Adapter<TrendingGridThemeAdapter.MyViewHolder> {

        ArrayList<AllHotAppDataBens> arrayList;
        Context context;
        int width;

        public TrendingGridThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
            // The cast requires the context passed in to be an Activity; any other Context throws
            // ClassCastException here.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            width = display.getWidth();
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Clears any running animation on a view leaving the window, so a recycled row does
            // not reappear mid-animation.
            holder.itemView.clearAnimation();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent for correct layout params but does not attach; the
            // RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.skip_d18_adapter, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            try {
                // Falls back to the plain logo when the primary logo string is empty. Either value
                // is appended to the base image URL, and the ad1 drawable shows while loading and
                // if the load fails.
                if (arrayList.get(position).getPrimaryLogos().equals("")) {
                    Glide.with(context).asBitmap().load(CommonArray.ImageURl + arrayList.get(position).getLogo())
                            .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                            .into(holder.ImgPopularTheme);
                } else {
                    Glide.with(context).asBitmap().load(CommonArray.ImageURl + arrayList.get(position).getPrimaryLogos())
                            .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                            .into(holder.ImgPopularTheme);
                }

                // TId holds comma-separated tag ids; only the first is shown. For example, "7,12"
                // displays the tag for "7", while an empty string shows a random tag instead.
                String allIds = arrayList.get(position).getTId();
                if (allIds.equals("")) {
                    String name = databaseAdapter.getTagByRandom();
                    holder.txtCatName.setText("(" + name + ")");
                } else {
                    String[] arr = allIds.split(",");
                    holder.txtCatName.setText("(" + databaseAdapter.getTagById(arr[0]) + ")");
                }
                holder.txtAppName.setText(arrayList.get(position).getAppName());

                // The listener captures the bound position, and is replaced each time this holder
                // is re-bound, so a tap always refers to the row last bound into it.
                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the view-count update for this app's id and package, then opens
                        // the app by package name without waiting for that update.
                        CommonArray.UpdateViews updateViews = new CommonArray.UpdateViews(arrayList.get(position).getAId(), arrayList.get(position).getPackageName(), context);
                        updateViews.execute();
                        CommonArray.getApp(context, arrayList.get(position).getPackageName());
                    }
                });

            } catch (Exception e) {
                // Any exception while binding, such as a null field throwing on equals or split,
                // is printed and skips the rest of the binding for that row.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Inner class of the adapter, so the constructor reads the adapter's width field to size
         * each cell.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ImgPopularTheme;
            TextView txtAppName, txtCatName;
            LinearLayout LL_Main;

            public MyViewHolder(View itemView) {
                super(itemView);
                ImgPopularTheme = itemView.findViewById(R.id.ImgPopularTheme);
                txtAppName = itemView.findViewById(R.id.txtAppName);
                txtCatName = itemView.findViewById(R.id.txtCatName);
                LL_Main = itemView.findViewById(R.id.LL_Main);
                // The cell is half the screen wide with a 1% right margin; with a width of 1080
                // that is a 540 px cell and a 10 px margin.
                FrameLayout.LayoutParams paramsLLMain = new FrameLayout.LayoutParams(width/2, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsLLMain.setMargins(0, 0, width/100, 0);
                LL_Main.setLayoutParams(paramsLLMain);

                // The logo is a square a quarter of the screen wide (270 x 270 px at width 1080),
                // centered, with 1% margins and padding above and below.
                LinearLayout.LayoutParams paramsImgPopularTheme = new LinearLayout.LayoutParams(width/4, width/4);
                paramsImgPopularTheme.setMargins(0, width / 100, 0, width/100);
                paramsImgPopularTheme.gravity = Gravity.CENTER;
                ImgPopularTheme.setLayoutParams(paramsImgPopularTheme);
                ImgPopularTheme.setAdjustViewBounds(true);
                ImgPopularTheme.setPadding(0, width / 100, 0, width / 100);
            }
        }
    }
}
