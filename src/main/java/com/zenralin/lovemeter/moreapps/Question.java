package com.zenralin.lovemeter.moreapps;

/**
 * A question of the day: its text, the words of its yes and no buttons and the link yes opens.
 */
public class Question {

    private int id;
    private String question;
    private String yes;
    private String no;
    private String url;

    public Question(int id, String question, String yes, String no, String url) {
        this.id = id;
        this.question = question;
        this.yes = yes;
        this.no = no;
        this.url = url;
    }

    public String getQuestion() {
        return question;
    }

    public String getYes() {
        return yes;
    }

    public String getNo() {
        return no;
    }

    public String getUrl() {
        return url;
    }
}
