/*
 * Shows a list of operation units in a RecyclerView and lets the user toggle selection of
 * skippable rows, posting each change on the default EventBus. newInstance packs a title, a list
 * and a step index into the arguments, and onCreate reads them back before initData builds the
 * adapter over that list. When the list is empty, getData fetches the units with the title as the
 * path key. It then posts them in an event and refills the list in place. Every event carries the
 * step index so receivers can tell which step sent it.
 */
package com.zalnomex.xmind.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.OperationUnitListVoData;
import com.zalnomex.xmind.beans.OperationUnitListVoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.ui.adapter.ProductInstrumentPreparationAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchingStepOperationFragment extends BaseFragment {

    @BindView(R.id.frag_shopping_recycler)
    RecyclerView mRecyclerview;

    ProductInstrumentPreparationAdapter instrumentPreparationAdapter;
    public String parentTitleUuid="";
    private List<OperationUnitListVoData> mInstrumentList=new ArrayList<>();
    private int current;

    /**
     * The title is stored under "flag" and read back as parentTitleUuid. The cast throws
     * ClassCastException for a List implementation that is not Serializable; ArrayList is
     * Serializable.
     */
    public static MatchingStepOperationFragment newInstance(String title, List<OperationUnitListVoData> mInstrumentList,int current) {
        MatchingStepOperationFragment f = new MatchingStepOperationFragment();
        Bundle args = new Bundle();
        args.putString("flag", title);
        args.putInt("current", current);
        args.putSerializable("mInstrumentList", (Serializable) mInstrumentList);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            current = args.getInt("current");
            parentTitleUuid = args.getString("flag");
            mInstrumentList=(List<OperationUnitListVoData>)args.getSerializable("mInstrumentList");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_step_layout;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        instrumentPreparationAdapter = new ProductInstrumentPreparationAdapter(getActivity(),
                R.layout.adapter_product_instrument_layout, mInstrumentList,true);
        mRecyclerview.setAdapter(instrumentPreparationAdapter);
        instrumentPreparationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose skip value is 0 ignore clicks. For any other value isSelect flips: a
                // selected row at position 2 becomes unselected, and an event is posted carrying
                // code SKIPS, the step index, position 2 and the whole list.
                if (mInstrumentList.get(position).getSkip() != 0) {
                    if (mInstrumentList.get(position).isSelect()) {
                        mInstrumentList.get(position).setSelect(false);
                    } else {
                        mInstrumentList.get(position).setSelect(true);
                    }
                    instrumentPreparationAdapter.notifyDataSetChanged();
                    MessageEvent messageEvent=new MessageEvent();
                    messageEvent.setCode(AppConstant.SKIPS);
                    messageEvent.setCurrent(current);
                    messageEvent.setPosition(position);
                    messageEvent.setmInstrumentList(mInstrumentList);
                    EventBus.getDefault().post(messageEvent);
                }
            }
        });
        // A non-empty list passed through newInstance is shown as is, so the server is asked only
        // when there is nothing to show.
        if (mInstrumentList.size()==0){
            getData();
        }
    }

    private void getData() {
        showDialog();
        String url="http://www.service.example/timer/goods/serve/getOperationUnitList/"+parentTitleUuid;
        new EasyRequestUtil<OperationUnitListVoModel>().requestGETData(url,
                new OnSuccessCallback<OperationUnitListVoModel>() {
                    @Override
                    public void success(OperationUnitListVoModel data) {
                        dismissProgressDialog();
                        // On code 0 the new units are posted with code SKIP before the local list
                        // changes. The list is cleared and refilled rather than reassigned, so the
                        // list object handed to the adapter stays the same.
                        if (data.getCode() == 0) {
                            MessageEvent messageEvent=new MessageEvent();
                            messageEvent.setCode(AppConstant.SKIP);
                            messageEvent.setCurrent(current);
                            messageEvent.setmOperationList(data.getData());
                            EventBus.getDefault().post(messageEvent);
                            mInstrumentList.clear();
                            mInstrumentList.addAll(data.getData());
                            instrumentPreparationAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortToast(getActivity(),data.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // On failure, as with a nonzero code, the list keeps its contents and only
                        // a toast shows the message.
                        dismissProgressDialog();
                        ToastUtil.showLongStrToast(getActivity(),e.getMessage());
                    }
                });
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

}
