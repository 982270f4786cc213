package com.cm.wechatgroup.ui.sg.adapter;

import java.util.List;

/**
 * A second-level category of the two-level category pane, with its third-level ones. The selected
 * flag marks the highlighted entry of the first column.
 */
public class SecondClassifyData {

    private boolean isSelected;
    private String classifyName;
    private String sClassifyCode;
    private List<ThirdClassifyData> thirdClassifyData;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getsClassifyCode() {
        return sClassifyCode;
    }

    public void setsClassifyCode(String sClassifyCode) {
        this.sClassifyCode = sClassifyCode;
    }

    public List<ThirdClassifyData> getThirdClassifyData() {
        return thirdClassifyData;
    }

    public void setThirdClassifyData(List<ThirdClassifyData> thirdClassifyData) {
        this.thirdClassifyData = thirdClassifyData;
    }

    /**
     * A third-level category (or a sort order) of the second column.
     */
    public static class ThirdClassifyData {
        private String name;
        private String tClassiftCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String gettClassiftCode() {
            return tClassiftCode;
        }

        public void settClassiftCode(String tClassiftCode) {
            this.tClassiftCode = tClassiftCode;
        }
    }
}
