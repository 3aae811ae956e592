/*
 * Holds page metadata: current and last page, page size and total. The items may sit in any of
 * three lists, named list, data and records.
 */
package com.ixvera.hengjiang.base.http;

import java.io.Serializable;
import java.util.List;

public class PageListData<T> implements Serializable {
    public int current_page;
    public int last_page;
    public int per_page;//每页条数
    public int total;//总的条数
    public List<T> list;
    public List<T> data;
    public List<T> records;
}
