/*
 * Declares getters and setters for an int index and a RealmList of DcconTag.
 */
package io.realm;

import com.zenderia.app.dccon.setting.tag.DcconTag;

public interface D1_2 {
    int getIndex();

    RealmList<DcconTag> getTags();

    void setIndex(int index);

    void setTags(RealmList<DcconTag> tags);
}
