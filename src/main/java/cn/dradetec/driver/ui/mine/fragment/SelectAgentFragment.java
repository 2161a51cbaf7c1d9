/*
 * Lets the user pick one operator from a list fetched for the stored longitude and latitude, then
 * sends that choice through the injected presenter. initEventAndData reads the Bundle written by
 * either newInstance overload, wires up the list and starts the fetch; the presenter answers with
 * selectAgentSuccess or setEmpty. Tapping a row records its id in agent. The OK button then sends
 * one of three requests, chosen by source, while a loading dialog shows. Each success callback
 * closes the dialog and opens AuthenticationIdentityFragment with idType; showErrorMsg and
 * onDestroy also close it.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.RootFragment;
import cn.dradetec.driver.contract.SelectAgentContract;
import cn.dradetec.driver.model.bean.OperatorBean;
import cn.dradetec.driver.presenter.history.SelectAgentPresenter;
import cn.dradetec.driver.ui.order.adapter.SelectAgentAgapter;
import cn.dradetec.driver.util.LoadingUtils;
import cn.dradetec.driver.util.SystemUtil;
import cn.dradetec.driver.widget.RecycleViewDivider;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 请选择运营商
 */
public class SelectAgentFragment extends RootFragment<SelectAgentPresenter> implements SelectAgentContract.View {


    @BindView(R.id.view_main)
    RecyclerView agentRv;
    @BindView(R.id.select_agent_ok)
    TextView tvOk;
    /**
     * Picks the OK request: 1 sends fetchRealAuth, 2 sends fetchUpdateAgent, and any other value,
     * including the 0 read when the key is absent, sends fetchCommitIdentityAuth.
     */
    private int source;
    private SelectAgentAgapter mAdapter;
    /**
     * Backing list for the adapter and the click listener; selectAgentSuccess replaces it with the
     * fetched list.
     */
    private List<OperatorBean.ListBean> data = new ArrayList<>();
    /**
     * The default "2" is overwritten in initEventAndData by the argument, which is null when the
     * six-argument factory built the fragment.
     */
    private String idType = "2";

    private String name = "";
    private String idCard = "";
    private String frontImg = "";
    private String backImg = "";
    private String mobile = "";
    /**
     * Id of the tapped operator; it stays null until a row is tapped, and OK refuses to send while
     * it is empty.
     */
    private String agent;
    private String authStatus;

    /**
     * Used by the identity flows; source is not put, so it reads back as 0 and OK goes to
     * fetchCommitIdentityAuth.
     */
    public static SelectAgentFragment newInstance(String authStatus, String idType) {

        Bundle args = new Bundle();
        args.putString("authStatus", authStatus);
        args.putString("idType", idType);
        SelectAgentFragment fragment = new SelectAgentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries the personal details for the real-name request; authStatus and idType are not put,
     * so they read back as null.
     */
    public static SelectAgentFragment newInstance(int source, String name, String idCard, String frontImg, String backImg, String mobile) {

        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("name", name);
        args.putString("idCard", idCard);
        args.putString("frontImg", frontImg);
        args.putString("backImg", backImg);
        args.putString("mobile", mobile);
        SelectAgentFragment fragment = new SelectAgentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isBelowStatusBar() {
        return true;
    }

    @Override
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selectagent;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Every key is read whichever factory built the fragment; absent int keys give 0 and
        // absent string keys give null.
        source = getArguments().getInt("source");
        name = getArguments().getString("name");
        idCard = getArguments().getString("idCard");
        frontImg = getArguments().getString("frontImg");
        backImg = getArguments().getString("backImg");
        mobile = getArguments().getString("mobile");
        authStatus = getArguments().getString("authStatus");
        idType = getArguments().getString("idType");
        // The adapter starts on the empty data list, so nothing shows until the fetch answers.
        mAdapter = new SelectAgentAgapter(mContext, R.layout.fragment_selectagent_img, data);
        agentRv.setLayoutManager(new LinearLayoutManager(mContext));
        agentRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, SystemUtil.dp2px(15), ContextCompat.getColor(mContext, R.color.color_F5)));
        agentRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before marking the tapped row, so at most one operator is
                // selected; notifyDataSetChanged then redraws all rows.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(false);
                }
                data.get(position).setSelected(true);
                agent = data.get(position).getId();
                mAdapter.notifyDataSetChanged();
            }
        });

        // The fetch is sent with whatever coordinates the preferences hold at this moment.
        String longitude = SPUtils.getInstance().getString("longitude");
        String latitude = SPUtils.getInstance().getString("latitude");
        mPresenter.fetchOperatorsList(longitude, latitude);
    }

    @Override
    public void fetchCommitIdentityAuthSuccess() {
        LoadingUtils.getInstance().closeLoading();
        start(AuthenticationIdentityFragment.newInstance(idType));
    }

    @OnClick({R.id.iv_back, R.id.select_agent_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mActivity.onBackPressed();
                break;
            case R.id.select_agent_ok:
                if (TextUtils.isEmpty(agent)) {
                    ToastUtils.showShort("请选择运营商");
                    return;
                }
                // The dialog stays open until a success callback, showErrorMsg or onDestroy closes
                // it.
                LoadingUtils.getInstance().showLoading(mActivity, "加载中..");
                if (source == 1) {
                    mPresenter.fetchRealAuth(name, idCard, frontImg, backImg, mobile, agent);
                } else if (source == 2) {
                    mPresenter.fetchUpdateAgent(agent);
                } else {
                    mPresenter.fetchCommitIdentityAuth(authStatus, idType, agent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void selectAgentSuccess(OperatorBean bean) {
        stateMain();
        tvOk.setVisibility(View.VISIBLE);
        // data is pointed at the fetched list so that the click listener indexes and marks the
        // same list now handed to the adapter.
        data = bean.getList();
        mAdapter.setNewData(bean.getList());
    }

    @Override
    public void setEmpty() {
        // Hiding OK on an empty result means no request can be sent without an operator.
        tvOk.setVisibility(View.GONE);
        stateEmpty(R.mipmap.empty_insurance, "暂无可用的运营商");
    }

    @Override
    public void fetchRealAuthSuccess() {
        LoadingUtils.getInstance().closeLoading();
        start(AuthenticationIdentityFragment.newInstance(idType));
    }

    @Override
    public void fetchUpdateAgentSuccess() {
        LoadingUtils.getInstance().closeLoading();
        start(AuthenticationIdentityFragment.newInstance(idType));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open from OK so that it does not outlive the fragment.
        LoadingUtils.getInstance().closeLoading();
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        LoadingUtils.getInstance().closeLoading();
    }
}
