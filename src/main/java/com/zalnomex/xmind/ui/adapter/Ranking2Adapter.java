/*
 * Binds rows of a ranking for staff or for stores, showing rank, avatar, name, region, a value
 * with its unit and a rank-change indicator. Action type 4 shows the value as a raw count, and
 * other types convert it to units of ten thousand through changeF2Y. The selected row and the last
 * row get their own background and divider views. Other rows get back the background and ll1
 * visibility stored as view tags on the holder's first bind, which is why that capture runs before
 * any setter.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.TopTenBean;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class Ranking2Adapter extends BaseQuickAdapter<TopTenBean, BaseViewHolder> {
    public String CURRENCY_FEN_REGEX = "\\-?[0-9]+";
    private Context mActivity;
    /**
     * This is the same list as the base adapter's, used only to detect the last row by its size.
     */
    private List<TopTenBean> data;
    /**
     * Display mode from the constructor's type argument. A value of 0 shows staff names, and any
     * other value shows store names and changes how the region is chosen.
     */
    private int flag = 0;

    public Ranking2Adapter(Context mActivity, @LayoutRes int ret, @Nullable List<TopTenBean> data, int type) {
        super(ret, data);
        this.mActivity = mActivity;
        this.data = data;
        this.flag = type;
    }

    /**
     * Divides by 10000 and keeps two decimals rounded toward zero: "123456" gives 12.3456 and then
     * "12.34", and "-15000" gives "-1.50". Dividing by 10000 always ends in a finite decimal, so
     * divide() without a scale does not throw here. A non-numeric string makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public String changeF2Y(String amount) {
        // 换算为以万（W）为单位
        BigDecimal amountBig = new BigDecimal(amount).divide(new BigDecimal("10000"));
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        df.setRoundingMode(RoundingMode.DOWN);//向零方向舍入
        String s = df.format(amountBig);
        return s;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TopTenBean data) {
        TextView adpter_paihang_layout_ranking_tv = holder.getView(R.id.adpter_paihang_layout_ranking_tv);
        ImageView adpter_paihang_layout_type_iv = holder.getView(R.id.adpter_paihang_layout_type_iv);
        TextView adpter_paihang_layout_num_tv = holder.getView(R.id.adpter_paihang_layout_num_tv);
        LinearLayout adpter_paihang_layout_ranking_ll = holder.getView(R.id.adpter_paihang_layout_ranking_ll);
        TextView adpter_paihang_layout_price_util1_tv = holder.getView(R.id.adpter_paihang_layout_price_util1_tv);
        TextView adpter_paihang_layout_price_util2_tv = holder.getView(R.id.adpter_paihang_layout_price_util2_tv);
        CircleImageView adpter_paihang_layout_img = holder.getView(R.id.adpter_paihang_layout_img);
        TextView adpter_paihang_layout_com_tv = holder.getView(R.id.adpter_paihang_layout_com_tv);
        TextView adpter_paihang_layout_region_tv = holder.getView(R.id.adpter_paihang_layout_region_tv);
        TextView adpter_paihang_layout_price_tv = holder.getView(R.id.adpter_paihang_layout_price_tv);

        View adpter_paihang_layout_line = holder.getView(R.id.adpter_paihang_layout_line);
        View adpter_paihang_layout_view2 = holder.getView(R.id.adpter_paihang_layout_view2);
        View adpter_paihang_layout_view1 = holder.getView(R.id.adpter_paihang_layout_view1);
        View adpter_paihang_layout_view3 = holder.getView(R.id.adpter_paihang_layout_view3);

        LinearLayout adpter_paihang_layout_ll1 = holder.getView(R.id.adpter_paihang_layout_ll1);
        View adpter_paihang_layout_view5 = holder.getView(R.id.adpter_paihang_layout_view5);
        View adpter_paihang_layout_view6 = holder.getView(R.id.adpter_paihang_layout_view6);
        View adpter_paihang_layout_view7 = holder.getView(R.id.adpter_paihang_layout_view7);
        View adpter_paihang_layout_view8 = holder.getView(R.id.adpter_paihang_layout_view8);
        View adpter_paihang_layout_view9 = holder.getView(R.id.adpter_paihang_layout_view9);
        View adpter_paihang_layout_view10 = holder.getView(R.id.adpter_paihang_layout_view10);
        // Keep the layout's own number color, background and ll1 visibility from the first bind.
        if (adpter_paihang_layout_num_tv.getTag(R.id.adpter_paihang_layout_num_tv) == null) {
            // Each tag is keyed by its own view's id. The stored ColorStateList, Drawable and
            // Integer visibility are read back later with matching casts.
            adpter_paihang_layout_num_tv.setTag(R.id.adpter_paihang_layout_num_tv, adpter_paihang_layout_num_tv.getTextColors());
            adpter_paihang_layout_ranking_ll.setTag(R.id.adpter_paihang_layout_ranking_ll, adpter_paihang_layout_ranking_ll.getBackground());
            adpter_paihang_layout_ll1.setTag(R.id.adpter_paihang_layout_ll1, adpter_paihang_layout_ll1.getVisibility());
        }
        adpter_paihang_layout_ranking_tv.setText(data.getRanking() + "");
        ImageUrlUtil.intoImage3(mActivity, adpter_paihang_layout_img, data.getSeePath());
        // A rank number of 0 leaves the text empty instead of showing "0".
        if (data.getRankNum() == 0) {
            adpter_paihang_layout_num_tv.setText("");
        } else {
            adpter_paihang_layout_num_tv.setText("" + data.getRankNum());
        }
        if (flag == 0) {//员工
            adpter_paihang_layout_com_tv.setText(data.getStaffName());
        }else {
            adpter_paihang_layout_com_tv.setText(data.getStoreName());
        }
        adpter_paihang_layout_price_tv.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/HelveticaNeue.ttf"));
        adpter_paihang_layout_price_tv.setText("" + data.getNum());

        // Action type 4 shows the number as it is, so 37 stays "37". Other types go through
        // changeF2Y, so 250000 becomes "25.00".
        if (data.getActionType() == 4) {
            adpter_paihang_layout_price_tv.setText(data.getNum() + "");
        } else {
            adpter_paihang_layout_price_tv.setText(changeF2Y(data.getNum() + ""));
        }
        // Rank change 1, 2 and any other value each get their own icon. Rank change 1 keeps the
        // layout's number text color.
        if (data.getRankChange() == 1) {
            adpter_paihang_layout_num_tv.setTextColor((ColorStateList) adpter_paihang_layout_num_tv.getTag(R.id.adpter_paihang_layout_num_tv));
            adpter_paihang_layout_type_iv.setImageResource(R.mipmap.baobiao_12);
        } else if (data.getRankChange() == 2) {
            // These colors are set before the selected branch below, which may replace them with
            // white.
            adpter_paihang_layout_num_tv.setTextColor(mActivity.getResources().getColor(R.color.text_14d13e));
            adpter_paihang_layout_type_iv.setImageResource(R.mipmap.baobiao_11);
        } else {
            adpter_paihang_layout_num_tv.setTextColor(mActivity.getResources().getColor(R.color.text_e31717));
            adpter_paihang_layout_type_iv.setImageResource(R.mipmap.baobiao_10);
        }
        // Range type 1 hides the region, and range type 2 shows the store name only in staff mode.
        // Any other range type shows the store name in staff mode and the address name in store
        // mode. Visibility is set to VISIBLE first as a baseline for recycled holders.
        adpter_paihang_layout_region_tv.setVisibility(View.VISIBLE);
        if (data.getRangeType() == 1) {
            adpter_paihang_layout_region_tv.setText("");
            adpter_paihang_layout_region_tv.setVisibility(View.GONE);
        } else if (data.getRangeType() == 2) {
            if (flag == 0) {
                adpter_paihang_layout_region_tv.setVisibility(View.VISIBLE);
                adpter_paihang_layout_region_tv.setText(data.getStoreName() + "");
            } else {
                adpter_paihang_layout_region_tv.setVisibility(View.GONE);
            }
        } else {
            adpter_paihang_layout_region_tv.setVisibility(View.VISIBLE);
            if (flag == 0) {
                adpter_paihang_layout_region_tv.setText(data.getStoreName() + "");
            } else {
                adpter_paihang_layout_region_tv.setText(data.getAddressName() + "");
            }
        }
        // Action type 4 shows only the first unit view, reading " 次" (times). Other types show
        // both unit views, and the first reads " W" for ten thousand. The second unit view's text
        // is left as the layout sets it.
        if (data.getActionType() == 4) {
            adpter_paihang_layout_price_util1_tv.setVisibility(View.VISIBLE);
            adpter_paihang_layout_price_util2_tv.setVisibility(View.GONE);
            adpter_paihang_layout_price_util1_tv.setText(" 次");
        } else {
            adpter_paihang_layout_price_util2_tv.setVisibility(View.VISIBLE);
            adpter_paihang_layout_price_util1_tv.setVisibility(View.VISIBLE);
            adpter_paihang_layout_price_util1_tv.setText(" W");
        }
        // View3 is hidden on every bind; only the unselected last row shows it again.
        adpter_paihang_layout_view3.setVisibility(View.GONE);
        if (data.isFlag()) {//设置选中的项
            // On the selected row, rank change 1 keeps the number color set above, while 2 and any
            // other value switch the number to white. Each case gets its own paixu icon.
            if (data.getRankChange() == 1) {
                adpter_paihang_layout_type_iv.setImageResource(R.mipmap.paixu2);
            } else if (data.getRankChange() == 2) {
                adpter_paihang_layout_num_tv.setTextColor(mActivity.getResources().getColor(R.color.white));
                adpter_paihang_layout_type_iv.setImageResource(R.mipmap.paixu1);
            } else {
                adpter_paihang_layout_num_tv.setTextColor(mActivity.getResources().getColor(R.color.white));
                adpter_paihang_layout_type_iv.setImageResource(R.mipmap.paixu3);
            }
            // The selected row uses the baobiao_24 background, hides the dividers and ll1, and
            // shows view7 and view8 instead.
            adpter_paihang_layout_ranking_ll.setBackgroundResource(R.mipmap.baobiao_24);
            adpter_paihang_layout_line.setVisibility(View.GONE);
            adpter_paihang_layout_view2.setVisibility(View.GONE);

            adpter_paihang_layout_view1.setVisibility(View.GONE);
            adpter_paihang_layout_view5.setVisibility(View.GONE);
            adpter_paihang_layout_view6.setVisibility(View.GONE);
            adpter_paihang_layout_ll1.setVisibility(View.GONE);
            adpter_paihang_layout_view7.setVisibility(View.VISIBLE);
            adpter_paihang_layout_view8.setVisibility(View.VISIBLE);
            adpter_paihang_layout_view10.setVisibility(View.GONE);
            adpter_paihang_layout_view9.setVisibility(View.GONE);

        } else {
            // Unselected rows first hide view7 and view8 and show the usual dividers, then split
            // on whether the row is the last one.
            adpter_paihang_layout_view7.setVisibility(View.GONE);
            adpter_paihang_layout_view8.setVisibility(View.GONE);

            adpter_paihang_layout_line.setVisibility(View.VISIBLE);
            adpter_paihang_layout_view2.setVisibility(View.VISIBLE);

            adpter_paihang_layout_view1.setVisibility(View.VISIBLE);
            adpter_paihang_layout_view5.setVisibility(View.VISIBLE);
            adpter_paihang_layout_view6.setVisibility(View.VISIBLE);

            // The last row, at position size - 1, gets the shap_fff_45a39cd8 background and shows
            // view3 and ll1. It makes view9 and view10 INVISIBLE, so they keep their space without
            // showing.
            if (holder.getLayoutPosition() == this.data.size() - 1) {
                adpter_paihang_layout_ranking_ll.setBackgroundResource(R.drawable.shap_fff_45a39cd8);
                adpter_paihang_layout_line.setVisibility(View.GONE);
                adpter_paihang_layout_view2.setVisibility(View.VISIBLE);
                adpter_paihang_layout_view3.setVisibility(View.VISIBLE);

                adpter_paihang_layout_ll1.setVisibility(View.VISIBLE);
                adpter_paihang_layout_view5.setVisibility(View.VISIBLE);
                adpter_paihang_layout_view6.setVisibility(View.VISIBLE);

                adpter_paihang_layout_view10.setVisibility(View.INVISIBLE);
                adpter_paihang_layout_view9.setVisibility(View.INVISIBLE);
            } else {
                // Other rows restore the background and ll1 visibility captured on the holder's
                // first bind. This undoes what an earlier selected or last-row bind left on the
                // holder.
                adpter_paihang_layout_ranking_ll.setBackground((Drawable) adpter_paihang_layout_ranking_ll.getTag(R.id.adpter_paihang_layout_ranking_ll));
                adpter_paihang_layout_ll1.setVisibility((Integer) adpter_paihang_layout_ll1.getTag(R.id.adpter_paihang_layout_ll1));
                adpter_paihang_layout_view10.setVisibility(View.VISIBLE);
                adpter_paihang_layout_view9.setVisibility(View.VISIBLE);
            }
        }
    }
}
