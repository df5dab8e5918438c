/*
 * Paging request with currentPage and pageSize kept as strings; it has setters only.
 */
package com.zalnomex.xmind.beans;

public class PageVo {
    private String currentPage;
    private String pageSize;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
