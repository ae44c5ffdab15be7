/*
 * Holds the list that Gson reads from a JSON object's data key. Each entry is an AddressBean; in
 * the sample below every entry has id, parentId, name, code and level, with parentId 1 and level 2
 * throughout.
 */
package sddz.appointmentreg.mode;

import java.util.List;

public class AddressDate {

    /**
     * data : [{"id":2,"parentId":1,"name":"贵州","code":"","level":2},{"id":3,"parentId":1,"name":"海南","code":"","level":2},{"id":4,"parentId":1,"name":"广西","code":"","level":2},{"id":5,"parentId":1,"name":"广东","code":"","level":2},{"id":6,"parentId":1,"name":"福建","code":"","level":2},{"id":7,"parentId":1,"name":"湖南","code":"","level":2},{"id":8,"parentId":1,"name":"湖北","code":"","level":2},{"id":9,"parentId":1,"name":"浙江","code":"","level":2},{"id":10,"parentId":1,"name":"云南","code":"","level":2},{"id":11,"parentId":1,"name":"安徽","code":"","level":2},{"id":12,"parentId":1,"name":"台湾","code":"","level":2},{"id":13,"parentId":1,"name":"新疆","code":"","level":2},{"id":14,"parentId":1,"name":"宁夏","code":"","level":2},{"id":15,"parentId":1,"name":"内蒙古","code":"","level":2},{"id":16,"parentId":1,"name":"陕西","code":"","level":2},{"id":17,"parentId":1,"name":"青海","code":"","level":2},{"id":18,"parentId":1,"name":"江西","code":"","level":2},{"id":19,"parentId":1,"name":"香港","code":"","level":2},{"id":20,"parentId":1,"name":"河南","code":"","level":2},{"id":21,"parentId":1,"name":"西藏","code":"","level":2},{"id":22,"parentId":1,"name":"四川","code":"","level":2},{"id":23,"parentId":1,"name":"天津","code":"","level":2},{"id":24,"parentId":1,"name":"河北","code":"","level":2},{"id":25,"parentId":1,"name":"吉林","code":"","level":2},{"id":26,"parentId":1,"name":"辽宁","code":"","level":2},{"id":27,"parentId":1,"name":"澳门","code":"","level":2},{"id":28,"parentId":1,"name":"甘肃","code":"","level":2},{"id":29,"parentId":1,"name":"黑龙江","code":"","level":2},{"id":30,"parentId":1,"name":"上海","code":"","level":2},{"id":31,"parentId":1,"name":"重庆","code":"","level":2},{"id":32,"parentId":1,"name":"北京","code":"","level":2},{"id":34,"parentId":1,"name":"江苏","code":"","level":2},{"id":36,"parentId":1,"name":"山东","code":"","level":2},{"id":37,"parentId":1,"name":"山西","code":"","level":2}]
     */

    private List<AddressBean> data;

    /**
     * Gson fills the private field by its name, data, and never calls these accessors, so their
     * names can differ from the key without changing how parsing works.
     */
    public List<AddressBean> getAddressdate() {
        // Returns null when the JSON has no data key, and otherwise the list that Gson built.
        return data;
    }

    /**
     * Replaces the whole list reference; the list passed in is stored as is.
     */
    public void setAddressdate(List<AddressBean> addressdate) {
        this.data = addressdate;
    }
}
