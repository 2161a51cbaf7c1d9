/*
 * Adapts a list of ItemBean to RecyclerView rows, choosing each row's class from the bean's type.
 * A static map links each registered viewType to its item class. onCreateViewHolder builds that
 * class by reflection and wraps it in VH. onBindViewHolder calls the item's pre-layout hook, then
 * fills it with the bean at that position.
 */
package cn.dradetec.driver.ui.a_set_of_recycler_view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.dradetec.driver.ui.a_set_of_recycler_view.items.ItemDriverOrderFinished;
import cn.dradetec.driver.ui.a_set_of_recycler_view.items.ItemDriverOrderReceived;
import cn.dradetec.driver.ui.a_set_of_recycler_view.items.ItemDriverOrderWaiting;
import cn.dradetec.driver.ui.a_set_of_recycler_view.items.ItemSample;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter {

    /**
     * Keys are the viewType ids generated by each item class; a new row type must be added here or
     * it cannot be created.
     */
    private static HashMap<Integer, Class> mItemClassMap = new HashMap<>();

    static {
        mItemClassMap.put(ItemSample.viewType, ItemSample.class);
        mItemClassMap.put(ItemDriverOrderWaiting.viewType, ItemDriverOrderWaiting.class);
        mItemClassMap.put(ItemDriverOrderReceived.viewType, ItemDriverOrderReceived.class);
        mItemClassMap.put(ItemDriverOrderFinished.viewType, ItemDriverOrderFinished.class);
    }

    private List<ItemBean> mDataList;

    public TypeAdapter() {
    }

    public TypeAdapter(List<ItemBean> data) {
        this.mDataList = data;
    }

    /**
     * Keeps the given list by reference; swapping it does not notify the adapter, so callers must
     * trigger the redraw themselves.
     */
    public void setDataList(List<ItemBean> data) {
        this.mDataList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class itemClass = mItemClassMap.get(viewType);
        TypeItem item = null;
        if (itemClass != null) {
            try {
                // Reflection needs a public constructor taking exactly one Context; a missing or
                // throwing constructor is printed and falls through.
                item = (TypeItem) itemClass.getConstructor(Context.class).newInstance(parent.getContext());
                if (item != null) {
                    return new VH(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the type is unmapped or construction failed.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypeItem typeItem = ((VH) holder).typeItem;
        typeItem.setContentViewLayoutParamsPre();
        typeItem.setItemContent(position, mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for types or bindings against
        // it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must return one of the viewType keys in mItemClassMap, otherwise no holder is built for
        // it.
        return mDataList.get(position).getType();
    }

    public class VH extends RecyclerView.ViewHolder {
        public TypeItem typeItem;

        public VH(TypeItem typeItem) {
            super(typeItem.getView());
            this.typeItem = typeItem;
        }
    }
}
