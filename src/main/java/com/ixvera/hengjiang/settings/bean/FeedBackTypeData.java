/*
 * Serializable wrapper whose only field is a list of FeedbackTypeBean entries.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;
import java.util.List;

public class FeedBackTypeData implements Serializable
{
    public List<FeedbackTypeBean> data;
}
