/*
 * View-type codes for special rows, plus position-type and header-count queries for list adapters.
 */
package com.fendetor.sdbao.base.recycleview;

public interface IRecyclerView {
    int FETCHING_VIEW = 4096;
    int HEADER_VIEW = 4097;
    int LOADING_VIEW = 4098;
    int FOOTER_VIEW = 4099;
    int EMPTY_VIEW = 4100;

    int getItemViewType(int position);
    int getHeaderLayoutCount();
}
