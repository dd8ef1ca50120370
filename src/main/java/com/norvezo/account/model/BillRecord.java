/*
 * Plain holder for one bill entry that mirrors the record table's columns, all as strings.
 * AccountStore.insertRecord reads every field and getRecords fills them back.
 */
package com.norvezo.account.model;

public class BillRecord {
    private String userName;
    /**
     * Kept as text, so any number format typed in is stored and shown unchanged; nothing here adds
     * amounts up.
     */
    private String money;
    private String date;
    private String account;
    private String category;
    private String remark;
    /**
     * TabsActivity shows exactly "income" as income and any other value as outcome.
     */
    private String type;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
