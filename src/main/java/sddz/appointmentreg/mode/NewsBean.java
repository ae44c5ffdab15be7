/*
 * Four text fields, each null until its setter runs; the setters store values as given. No
 * serialVersionUID is declared, so Java derives one from the members, and changing a field changes
 * it.
 */
package sddz.appointmentreg.mode;

import java.io.Serializable;

/**
 * One news or health-tip entry. Serializable, so NewsDetailActivity gets it as the "data" extra.
 */
public class NewsBean implements Serializable {

    private String title;
    private String content;
    private String imgUrl;
    private String webUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
