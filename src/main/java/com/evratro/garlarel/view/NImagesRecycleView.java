/*
 * Shows a grid of picked images followed by one "add" tile. Two lists hold the state: selectImages
 * holds the picked ImageItems and is the source, and itemImgs holds the ImgModel tiles shown,
 * rebuilt from it by turnImage. Tapping the add tile (type 1) opens the picker for the remaining
 * slots, and tapping a photo opens a preview of selectImages. Picker and preview results arrive
 * through onActivityResult, which the host activity must forward, and both paths end in turnImage.
 * Tile width is worked out in onMeasure from the span count and margin.
 */
package com.evratro.garlarel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.garlarel.lib.utils.FileUtils;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.Utils;
import com.eldebex.R;
import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.garlarel.ui.find.adapter.EditSelectImgAdapter;
import com.evratro.mvpbase.mvputils.MathUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NImagesRecycleView extends RecyclerView {
    private int MAX = 9;
    private int spanCount;
    private int nr_margin;
    private int addLogo;

    private List<ImgModel> itemImgs = new ArrayList<>();
    private List<ImageItem> selectImages = new ArrayList<>();

    private EditSelectImgAdapter selectImgAdapter;

    public List<ImageItem> getSelectImages() {
        return selectImages;
    }

    public NImagesRecycleView(Context context) {
        this(context, null);
    }

    public NImagesRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NImagesRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read by index, so the order of entries in the styleable matters: 3 is
        // span count (default 3), 2 is MAX (default 9), 1 is the margin (default 6dp) and 0 is the
        // add-tile image. The TypedArray is recycled once read.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, com.evratro.garlarel.R.styleable.NImagesRecycleView, defStyle, 0);
        int dp6 = Utils.dipToPx(getContext(), 6);
        spanCount = a.getInt(3, 3);
        MAX = a.getInt(2, 9);
        nr_margin = a.getDimensionPixelSize(1, dp6);
        addLogo = a.getResourceId(0, com.evratro.garlarel.R.mipmap.sel_img_default);
        a.recycle();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);

                // Odd margins are trimmed so both halves stay even
                int c;
                if (nr_margin % 2 > 0) {
                    c = dp6 / 6;
                } else {
                    c = 0;
                }

                // Only top and bottom offsets are set. A margin of 12 gives 6 on each side. For a
                // margin of 13, with dp6 at 18 px, c is 3 and each side gets 6 - 3 = 3.
                outRect.set(0, nr_margin / 2 - c, 0, nr_margin / 2 - c);
            }
        });

        setLayoutManager(gridLayoutManager);
        selectImgAdapter = new EditSelectImgAdapter(getContext());
        selectImgAdapter.setDeleteListener(deleteListener);
        selectImgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Type 1 marks the add tile and type 0 marks a photo.
                ImgModel img = (ImgModel) data;
                if (img.getType() == 1) {
                    // The adapter data includes the add tile, so this counts the free photo slots.
                    // With MAX 9 and 3 photos, the size is 4 and the picker allows 6.
                    int maxImgCount = MAX - selectImgAdapter.getData().size() + 1;
                    if (maxImgCount > 0) {
                        PictureUtils.openImagePicker((Activity) getContext(), false, false, maxImgCount);
                    }
                } else {
                    // The preview receives a copy of selectImages and the tapped tile's index
                    // among photos only.
                    PictureUtils.openImgReview((Activity) getContext(), getPreViewPosition(img), getPreViewImges());
                }
            }
        });
        // Seeds itemImgs with the add tile and attaches the adapter, so the empty grid still
        // offers the add tile.
        addImg("", addLogo, 1);
        freshData();
    }

    /**
     * Appends the saved images to selectImages rather than replacing them. Each key is the file
     * name without its extension. A null list changes nothing.
     */
    public void initDraft(List<ImgModel> imgModelList) {
        if (imgModelList != null) {
            for (ImgModel img : imgModelList) {
                ImageItem i = new ImageItem();
                i.path = img.getPath();
                i.width = img.getWidth();
                i.height = img.getHeight();
                i.key = FileUtils.getFileNameNoFormat(img.getPath());
                selectImages.add(i);
            }
            turnImage();
        }
    }

    /**
     * The adapter is attached lazily on the first call. Later calls only pass it the new list.
     */
    public void setData(List<ImgModel> items) {
        if (getAdapter() == null) {
            setAdapter(selectImgAdapter);
        }
        selectImgAdapter.setData(items);
    }

    public void freshData() {
        setData(itemImgs);
    }

    /**
     * Works on a copy so itemImgs keeps its add tile. It removes the first add tile and then looks
     * the tile up with ImgModel's equals. It returns -1 when the tile is not found.
     */
    private int getPreViewPosition(ImgModel img) {
        List<ImgModel> l = new ArrayList<>();
        l.addAll(itemImgs);
        for (ImgModel imgItem : l) {
            if (imgItem.getType() == 1) {
                // The break is needed because removing while iterating with for-each would throw
                // ConcurrentModificationException on the next step.
                l.remove(imgItem);
                break;
            }
        }

        return l.indexOf(img);
    }

    private List<ImageItem> getPreViewImges() {
        List<ImageItem> il = new ArrayList<>();
        il.addAll(selectImages);
        return il;
    }

    /**
     * Rebuilds itemImgs from selectImages, photos first and the add tile last. The size check
     * drops the last entry so at most MAX tiles show; with MAX photos that is the add tile.
     */
    public void turnImage() {
        itemImgs.clear();
        for (ImageItem item : selectImages) {
            addImg(item.path, addLogo, 0);
        }
        if (!hasAddItem()) {
            addImg("", addLogo, 1);
        }
        if (itemImgs.size() > MAX) {
            itemImgs.remove(itemImgs.size() - 1);
        }
        setData(itemImgs);
    }

    /**
     * Photos are always appended. An add tile is appended only when itemImgs.contains finds no
     * equal entry, so this relies on ImgModel's equals.
     */
    public void addImg(String path, int placeHolderSrc, int type) {
        ImgModel img = new ImgModel();
        img.setPath(path);
        img.setPlaceHolderSrc(placeHolderSrc);
        img.setType(type);
        if (img.getType() != 1) {
            itemImgs.add(img);
        } else {
            if (!itemImgs.contains(img)) {
                itemImgs.add(img);
            }
        }
    }

    private boolean hasAddItem() {
        for (ImgModel item : itemImgs) {
            if (item.getType() == 1) {
                return true;
            }
        }
        return false;
    }

    private void delSeleteImg(String path) {
        for (ImageItem item : selectImages) {
            // Only the first ImageItem with a matching path is removed. The break avoids a
            // ConcurrentModificationException.
            if (item.path.equals(path)) {
                selectImages.remove(item);
                break;
            }
        }
    }

    /**
     * The delete view's tag carries the tile's ImgModel. The tile is removed, an add tile is
     * offered again for the case where MAX photos had hidden it, and the matching photo is
     * dropped. The view is then refreshed with notifyDataSetChanged instead of turnImage.
     */
    OnClickListener deleteListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.deleteIv:
                    ImgModel model = (ImgModel) v.getTag();
                    itemImgs.remove(model);
                    addImg("", addLogo, 1);
                    delSeleteImg(model.getPath());
                    selectImgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        int w = getMeasuredWidth();
        // The layout params must be MarginLayoutParams, otherwise the cast throws. The margins are
        // only logged.
        MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();

        LogUtil.i("onMeasure", "w = " + w
                + "  getPaddingLeft() = " + getPaddingLeft() + "  getPaddingRight() = " + getPaddingRight()
                + "  lp.leftMargin = " + lp.leftMargin + "  lp.rightMargin = " + lp.rightMargin);

        LogUtil.i("onMeasure", "dp15 = " + Utils.dipToPx(getContext(), 15));
        // The tile width is (width - spanCount * margin - horizontal padding) / spanCount. For
        // example, 1080 px wide, 3 spans, an 18 px margin and no padding gives (1080 - 54) / 3 =
        // 342.
        w -= spanCount * nr_margin;
        w -= getPaddingLeft() + getPaddingRight();

        selectImgAdapter.setW(w / spanCount);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1004) {
            if (data != null && requestCode == PictureUtils.REQUEST_CODE_SELECT) {
                itemImgs.clear();
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    for (ImageItem i : images) {
                        // Picked items get a key made from the current time plus a random number,
                        // and are appended after any earlier selection.
                        i.setKey(String.valueOf(System.currentTimeMillis()) + MathUtil.getRandom());
                        selectImages.add(i);
                    }
                }
                turnImage();
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == PictureUtils.REQUEST_CODE_PREVIEW) {
                itemImgs.clear();
                selectImages.clear();
                // The preview hands back the whole remaining list, so it replaces selectImages
                // rather than merging into it.
                selectImages.addAll((ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items"));
                turnImage();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both lists are emptied on detach, so a view attached again has no selection and no add
        // tile in itemImgs.
        itemImgs.clear();
        selectImages.clear();
    }
}
