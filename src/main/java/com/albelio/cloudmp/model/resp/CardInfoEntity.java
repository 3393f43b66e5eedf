/*
 * Holds one card record with its use, verification and validity details plus a list of Product
 * entries, meant to be filled from JSON and read through plain getters and setters. Every accessor
 * only returns or stores its field, with no null handling or conversion, and nothing ties one
 * field to another. Identifiers are boxed Long values, while times and the amount are strings, so
 * callers do any parsing or comparison themselves.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class CardInfoEntity {
    /**
     * A boxed Long, so it stays null when the value is missing; unboxing it into a long in that
     * state throws NullPointerException. The other Long ids here behave the same way.
     */
    public Long cardId;
    public Long cardDetailId;
    public String cardNo;
    public String useStatus;
    public String  useTime;
    public String  useType;
    public String  cardName;
    public String  cardType;
    public String  stage;
    public String  verificateDate;
    public Long  verificateStore;
    public String  verificateNote;

    public Long  companyId;
    public String  companyName;
    public String  cardRemark;
    public Long  storeId;
    /**
     * The validity bounds are plain strings; the class neither parses them nor checks that the
     * start comes before the end.
     */
    public String  validStartTime;
    public String  validEndTime;
    public String customerPhone;
    /**
     * Stored as text rather than a number. Arithmetic on it needs parsing first, and parsing fails
     * on null or non-numeric text.
     */
    public String amount;
    /**
     * Null, not an empty list, when nothing set it. The getter returns this same list reference,
     * so changes made through it change this object.
     */
    public List<Product> products;

    public String getAmount() {
        return amount;
    }

    public Long getCardDetailId() {
        return cardDetailId;
    }

    public Long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardRemark() {
        return cardRemark;
    }

    public String getCardType() {
        return cardType;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getStage() {
        return stage;
    }

    public Long getStoreId() {
        return storeId;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getUseType() {
        return useType;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getVerificateDate() {
        return verificateDate;
    }

    public String getVerificateNote() {
        return verificateNote;
    }

    public Long getVerificateStore() {
        return verificateStore;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardDetailId(Long cardDetailId) {
        this.cardDetailId = cardDetailId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardRemark(String cardRemark) {
        this.cardRemark = cardRemark;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public void setVerificateDate(String verificateDate) {
        this.verificateDate = verificateDate;
    }

    public void setVerificateNote(String verificateNote) {
        this.verificateNote = verificateNote;
    }

    public void setVerificateStore(Long verificateStore) {
        this.verificateStore = verificateStore;
    }

    /**
     * A non-static inner class, so each Product created with new needs an enclosing CardInfoEntity
     * instance and keeps a reference to it.
     */
    public class Product {
        public String exchangeCardId;
        public String id;
        /**
         * Price and sale price are both strings, and no relation between them is enforced or
         * computed.
         */
        public String price;
        public String productId;
        public String salePrice;

        public String getExchangeCardId() {
            return exchangeCardId;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setExchangeCardId(String exchangeCardId) {
            this.exchangeCardId = exchangeCardId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }
    }
}
