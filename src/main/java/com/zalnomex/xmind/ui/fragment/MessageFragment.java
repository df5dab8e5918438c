/*
 * Shows messages in a pull-to-refresh list, loaded ten per page from the server, and lets the user
 * delete one message or all of them. Refresh, load-more and refreshDate share currentPage: refresh
 * and refreshDate reset it to 1, load-more advances it, and a failed or rejected page steps it
 * back. Each response is merged into messageLists, which the adapter was built over, followed by
 * notifyDataSetChanged. emptyTv doubles as the delete-all control. It is visible only while
 * messages exist, and tapping it opens a confirmation dialog whose submit runs the delete-all
 * request.
 */
package com.zalnomex.xmind.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.ErrorEvent;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.StaffMessageVoListData;
import com.zalnomex.xmind.beans.StaffMessageVoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.dialog.MessageCommomDialog;
import com.zalnomex.xmind.ui.adapter.MessageAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import qiu.niorgai.StatusBarCompat;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Handed to the adapter in initData and only changed in place (clear, addAll, remove), so the
     * adapter always works on this same object.
     */
    public List<StaffMessageVoListData> messageLists = new ArrayList<>();
    public MessageAdapter mMessageAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page index sent as page.currentPage. It is rolled back when a page after the first
     * fails, so it names the last page that loaded.
     */
    public int currentPage = 1;
    @BindView(R.id.fragment_homepage_empty_tv)
    TextView emptyTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(activity, true);
    }

    @Override
    public void initData() {
        // The adapter is created first because initListener registers its delete callback on it,
        // and the response to getMessagelist calls notifyDataSetChanged on it.
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMessageAdapter = new MessageAdapter(getActivity(), R.layout.adapter_message_list_layout, messageLists);
        setEmptyView2(mMessageAdapter);
        mRecycler.setAdapter(mMessageAdapter);
        mRecycler.scrollToPosition(0);
        if (activity!=null){
            activity.showDialog();
        }
        getMessagelist();
        initListener();
    }

    private void initListener() {
        emptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list the tap does nothing.
                if (messageLists.size() > 0) {
                    MessageCommomDialog commomDialog = new MessageCommomDialog(getActivity());
                    commomDialog.setTipsCommomDialogListener(new MessageCommomDialog.TipsCommomDialogListener() {
                        @Override
                        public void submit() {
                            del();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    commomDialog.showDialog();
                }
            }
        });
        mMessageAdapter.setmOnMessageCarListAdapter(new MessageAdapter.OnMessageCarListAdapter() {
            @Override
            public void doDel(StaffMessageVoListData messageListData) {
                getDel(messageListData);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset before loading, and the list is replaced when page 1 arrives,
                // because getMessagelist appends. Without this, page 1 would be duplicated.
                currentPage = 1;
                getMessagelist();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 2 this asks for page 3. If that request fails or returns a nonzero
                // code, the callbacks move currentPage back to 2, so the next load-more asks for
                // page 3 again.
                currentPage++;
                getMessagelist();
            }
        });
    }

    private void getDel(StaffMessageVoListData item) {
        String url = "http://www.service.example/timer/message-notify/message/delete/" + item.getUuid();
        new EasyRequestUtil<ResponseNoModel>().requestGETData(url,
                new OnSuccessCallback<ResponseNoModel>() {
                    @Override
                    public void success(ResponseNoModel data) {
                        if (data.getCode() == 0) {
                            // remove(Object) drops the first element equal to item. Visibility is
                            // recomputed because this may have removed the last message.
                            messageLists.remove(item);
                            mMessageAdapter.notifyDataSetChanged();
                            if (messageLists.size() > 0) {
                                emptyTv.setVisibility(View.VISIBLE);
                            } else {
                                emptyTv.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        ToastUtil.showLongStrToast(getActivity(),e.getMessage());
                    }
                });
    }

    private void getMessagelist() {
        Map<String, Object> map = new HashMap<>();
        map.put("page.currentPage", currentPage);
        map.put("page.pageSize", "10");
        String url = "http://www.service.example/timer/message-notify/message/getPageMessage/staff";
        new EasyRequestUtil<StaffMessageVoModel>().requestGetData(url, map, new OnSuccessCallback<StaffMessageVoModel>() {
            @Override
            public void success(StaffMessageVoModel data) {
                if (activity!=null){
                    activity.dismissProgressDialog();
                }

                if (data.getCode() == 0) {
                    dismissProgressDialog();
                    // Results are appended, except that page 1 replaces the list.
                    if (currentPage == 1) {
                        messageLists.clear();
                    }
                    messageLists.addAll(data.getData().getList());
                    mMessageAdapter.notifyDataSetChanged();
                    // The null checks cover the binder having cleared these views in unbind before
                    // a late response arrives. Both finish calls are made because the same
                    // callback serves refresh and load-more.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                    if (emptyTv != null) {
                        if (messageLists.size() > 0) {
                            emptyTv.setVisibility(View.VISIBLE);
                        } else {
                            emptyTv.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // A nonzero code shows no message; it only undoes the page step and stops the
                    // refresh animations.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtil.showLongStrToast(getActivity(),e.getMessage());
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Deletes every message on the server. The local list is cleared only on code 0; a nonzero
     * code leaves it untouched and shows the server's message.
     */
    private void del() {
        if (activity!=null){
            activity.showDialog();
        }
        String url = "http://www.service.example/timer/message-notify/message/deleteAll";
        new EasyRequestUtil<ResponseNoModel>().requestGETData(url,
                new OnSuccessCallback<ResponseNoModel>() {
                    @Override
                    public void success(ResponseNoModel data) {
                        if (activity!=null){
                            activity.dismissProgressDialog();
                        }
                        if (data.getCode() == 0) {
                            messageLists.clear();
                            mMessageAdapter.notifyDataSetChanged();
                            emptyTv.setVisibility(View.INVISIBLE);
                        } else {
                            ToastUtil.showLongStrToast(getActivity(),data.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        if (activity!=null){
                            activity.dismissProgressDialog();
                        }
                        ToastUtil.showLongStrToast(getActivity(),e.getMessage());
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Reloads from the first page. Because currentPage is 1, the response replaces the list
     * instead of appending to it.
     */
    public void refreshDate() {
        currentPage = 1;
        getMessagelist();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Subscribe
    public void getPostErro(ErrorEvent errorEvent) {
        if (errorEvent != null) {
            if (activity!=null){
                activity.dismissProgressDialog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which reports granted or denied permissions back
        // to this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the translucent status bar set in initView each time the fragment is shown
        // again after being hidden.
        if (!hidden) {
            StatusBarCompat.translucentStatusBar(activity, true);
        }
    }

}
