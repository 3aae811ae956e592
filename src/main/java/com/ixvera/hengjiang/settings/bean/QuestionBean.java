/*
 * Serializable holder of id, title and content strings with no behavior.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;

public class QuestionBean implements Serializable {

    public String id;
    public String title;
    public String content;
}
