/*
 * Serializable wrapper whose only field is a list of QuestionBean entries.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionData implements Serializable {

    public List<QuestionBean> data;
}
