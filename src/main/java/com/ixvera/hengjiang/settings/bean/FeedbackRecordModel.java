/*
 * Holds a list of FeedbackRecordBean entries in a public records field.
 */
package com.ixvera.hengjiang.settings.bean;

import java.util.List;

public class FeedbackRecordModel
{
    public List<FeedbackRecordBean> records;
}
