/*
 * Extends OrderRecord with a divider flag and two date strings. isDivider is fixed by the only
 * constructor and has no setter, while both date strings can be changed later. formatedDate stays
 * null until setFormatedDate is called.
 */
package com.galtavex.box.data.model.pay;

public class OrderRecordWrap extends OrderRecord {

    @Override
    public String toString() {
        // Prints both date strings but not isDivider, then appends OrderRecord's own toString.
        return "OrderRecordWrap{" +
                "dividerDate='" + dividerDate + '\'' +
                ", formatedDate='" + formatedDate + '\'' +
                "} " + super.toString();
    }

    private boolean isDivider;
    private String formatedDate;
    private String dividerDate;

    public OrderRecordWrap(String dividerDate, boolean isDivider
    ) {
        this.dividerDate = dividerDate;
        this.isDivider = isDivider;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public String getDividerDate() {
        return dividerDate;
    }

    public void setDividerDate(String dividerDate) {
        this.dividerDate = dividerDate;
    }

    public String getFormatedDate() {
        return formatedDate;
    }

    public void setFormatedDate(String formatedDate) {
        this.formatedDate = formatedDate;
    }
}
