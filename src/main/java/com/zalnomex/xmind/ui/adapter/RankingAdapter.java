/*
 * Renders one row of a ranking list from a TopTenBean: the position, an avatar, a name, a
 * rank-change number with an arrow icon, a region line and a value with its unit. The
 * constructor's flag chooses which name the row shows and what the region line holds. convert then
 * styles the row in one of three ways: highlighted when the item's own flag is set, plain, or a
 * separate style for the last row. Each bind sets every state of the views it touches, because
 * BaseQuickAdapter reuses view holders and a row would otherwise keep the look of an earlier item.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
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

public class RankingAdapter extends BaseQuickAdapter<TopTenBean, BaseViewHolder> {

    /**
     * This is the same list handed to the superclass; convert reads only its size, to spot the
     * last row.
     */
    private List<TopTenBean> data;
    private Context mActivity;
    /**
     * 0 means staff rows, which use the staff name as the title and the store name as the region;
     * any other value means store rows.
     */
    private int flag = 0;

    public RankingAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<TopTenBean> data, int flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
        this.flag = flag;

    }

    public String CURRENCY_FEN_REGEX = "\\-?[0-9]+";


    /**
     * Divides the decimal string by 10000 and keeps two decimals, dropping the rest instead of
     * rounding: "123456" becomes 12.3456 and prints as "12.34". Dividing by 10000 always gives a
     * finite decimal, so divide needs no scale here. A string that is not a decimal number makes
     * new BigDecimal throw NumberFormatException.
     */
    public String changeF2Y(String amount) {
        BigDecimal bigDecimal = new BigDecimal(amount);
        BigDecimal bigDecimal1 = bigDecimal.divide(new BigDecimal("10000"));
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        //未保留小数的舍弃规则，RoundingMode.DOWN表示直接舍弃。
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(bigDecimal1);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopTenBean item) {
        TextView rankingTv = helper.getView(R.id.adpter_paihang_layout_ranking_tv);
        ImageView typeIv = helper.getView(R.id.adpter_paihang_layout_type_iv);
        TextView numTv = helper.getView(R.id.adpter_paihang_layout_num_tv);
        LinearLayout rankingLl = helper.getView(R.id.adpter_paihang_layout_ranking_ll);
        TextView priceUtil1Tv = helper.getView(R.id.adpter_paihang_layout_price_util1_tv);
        TextView priceUtil2Tv = helper.getView(R.id.adpter_paihang_layout_price_util2_tv);

        CircleImageView imgView = helper.getView(R.id.adpter_paihang_layout_img);
        TextView comTv = helper.getView(R.id.adpter_paihang_layout_com_tv);
        TextView regionTv = helper.getView(R.id.adpter_paihang_layout_region_tv);
        TextView priceTv = helper.getView(R.id.adpter_paihang_layout_price_tv);
        View lineView = helper.getView(R.id.adpter_paihang_layout_line);
        View view2 = helper.getView(R.id.adpter_paihang_layout_view2);
        View view1 = helper.getView(R.id.adpter_paihang_layout_view1);
        View view3 = helper.getView(R.id.adpter_paihang_layout_view3);
        LinearLayout  llFrist= helper.getView(R.id.adpter_paihang_layout_ll1);

        View view5 = helper.getView(R.id.adpter_paihang_layout_view5);
        View view6 = helper.getView(R.id.adpter_paihang_layout_view6);
        View view7 = helper.getView(R.id.adpter_paihang_layout_view7);
        View view8 = helper.getView(R.id.adpter_paihang_layout_view8);
        View view9 = helper.getView(R.id.adpter_paihang_layout_view9);
        View view10 = helper.getView(R.id.adpter_paihang_layout_view10);

        // Appending "" turns the number into text; setText with a bare int would be read as a
        // resource id.
        rankingTv.setText(item.getRanking() + "");
        ImageUrlUtil.intoImage3(mActivity, imgView, item.getSeePath());
        // A rank change of 0 shows an empty label instead of "0".
        if (item.getRankNum() == 0) {
            numTv.setText("");
        } else {
            numTv.setText(item.getRankNum() + "");
        }
        if (flag == 0) {
            comTv.setText(item.getStaffName());
        } else {
            comTv.setText(item.getStoreName());
        }

        // The font is loaded from the APK's assets on every bind, so that asset path must exist in
        // the build.
        Typeface fontFace = Typeface.createFromAsset(mActivity.getAssets(), "fonts/HelveticaNeue.ttf");
        priceTv.setTypeface(fontFace);
        priceTv.setText(item.getNum() + "");
        // Action type 4 shows the raw number and pairs it with the " 次" unit set below. Every
        // other type goes through changeF2Y and pairs with " W": a num of 250000 shows "25.00".
        if (item.getActionType() == 4) {
            priceTv.setText(item.getNum() + "");
        } else {
            priceTv.setText(changeF2Y(item.getNum() + ""));
        }


        // rankChange 1 sets the icon and restores the layout's number colour. 2 and every other
        // value also recolour the number.
        if (numTv.getTag(R.id.adpter_paihang_layout_num_tv) == null) {
            // Saves the layout's original text colours only once per view, keyed by the view's own
            // id, before anything recolours it. On a recycled holder, getTextColors could already
            // return the green, red or white set by an earlier bind.
            numTv.setTag(R.id.adpter_paihang_layout_num_tv, numTv.getTextColors());
        }
        if (item.getRankChange() == 1) {
            numTv.setTextColor((ColorStateList) numTv.getTag(R.id.adpter_paihang_layout_num_tv));
            typeIv.setImageResource(R.mipmap.baobiao_12);
        } else if (item.getRankChange() == 2) {
            numTv.setTextColor(mActivity.getResources().getColor(R.color.text_14d13e));
            typeIv.setImageResource(R.mipmap.baobiao_11);
        } else {
            numTv.setTextColor(mActivity.getResources().getColor(R.color.text_e31717));
            typeIv.setImageResource(R.mipmap.baobiao_10);
        }

        // Range type 1 hides the region line. Type 2 shows the store name only for staff rows. Any
        // other type shows the store name for staff rows and the address name for store rows.
        regionTv.setVisibility(View.VISIBLE);

        if (item.getRangeType() == 1) {
            regionTv.setText("");
            regionTv.setVisibility(View.GONE);
        } else if (item.getRangeType() == 2) {
            if (flag == 0) {
                regionTv.setVisibility(View.VISIBLE);
                regionTv.setText(item.getStoreName() + "");
            } else {
                regionTv.setVisibility(View.GONE);
            }
        } else {
            regionTv.setVisibility(View.VISIBLE);
            if (flag == 0) {
                regionTv.setText(item.getStoreName() + "");
            } else {
                regionTv.setText(item.getAddressName() + "");
            }
        }

        // Type 4 hides the second unit view; every other type shows both unit views.
        if (item.getActionType() == 4) {
            priceUtil1Tv.setVisibility(View.VISIBLE);
            priceUtil2Tv.setVisibility(View.GONE);
            priceUtil1Tv.setText(" 次");
        } else {
            priceUtil2Tv.setVisibility(View.VISIBLE);
            priceUtil1Tv.setVisibility(View.VISIBLE);
            priceUtil1Tv.setText(" W");
        }

        // view3 starts hidden on every bind, and only the last-row branch shows it again.
        view3.setVisibility(View.GONE);

        // Highlighted row. rankChange 2 and every other value switch the number to white with a
        // paixu icon, while rankChange 1 only swaps the icon and keeps the layout colour restored
        // above. The row gets the baobiao_24 background, view7 and view8 are shown, and the
        // separators and the last-row block are hidden.
        if (item.isFlag()) {
            if (item.getRankChange() == 1) {
                typeIv.setImageResource(R.mipmap.paixu2);
            } else if (item.getRankChange() == 2) {
                numTv.setTextColor(mActivity.getResources().getColor(R.color.white));
                typeIv.setImageResource(R.mipmap.paixu1);
            } else {
                numTv.setTextColor(mActivity.getResources().getColor(R.color.white));
                typeIv.setImageResource(R.mipmap.paixu3);
            }
            rankingLl.setBackgroundResource(R.mipmap.baobiao_24);
            lineView.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);

            view5.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);
            llFrist.setVisibility(View.GONE);

            view7.setVisibility(View.VISIBLE);
            view8.setVisibility(View.VISIBLE);
            view10.setVisibility(View.GONE);
            view9.setVisibility(View.GONE);
        } else {


            // Plain row: white background, the separators and view1, view2, view5, view6, view9
            // and view10 shown, and the highlight views view7 and view8 hidden.
            rankingLl.setBackgroundResource(R.drawable.shap_fff);
            view7.setVisibility(View.GONE);
            view8.setVisibility(View.GONE);

            lineView.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view5.setVisibility(View.VISIBLE);
            view6.setVisibility(View.VISIBLE);
            view10.setVisibility(View.VISIBLE);
            view9.setVisibility(View.VISIBLE);
            llFrist.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);

            // Compares the position with the size of the constructor's list. The last item gets
            // its own background, drops the line, and shows view3 and llFrist. view9 and view10
            // become INVISIBLE, so they keep their space but draw nothing.
            if (helper.getLayoutPosition() == data.size() - 1) {



                rankingLl.setBackgroundResource(R.drawable.shap_fff_45a39cd8);
                lineView.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);

                view3.setVisibility(View.VISIBLE);
                llFrist.setVisibility(View.VISIBLE);

                view5.setVisibility(View.VISIBLE);
                view6.setVisibility(View.VISIBLE);
                view10.setVisibility(View.INVISIBLE);
                view9.setVisibility(View.INVISIBLE);
            }

        }
    }
}
