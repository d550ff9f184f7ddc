/*
 * Holds one product's id and name, filled by Jackson from the product_id and product_name keys and
 * read only through the two getters.
 */
package com.ixdalia.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One active product offered at registration.
 */
public class ProductModel {

    @JsonProperty("product_id")
    private String mProductID;
    @JsonProperty("product_name")
    private String mProductName;

    public String getmProductID() {
        return mProductID;
    }

    public String getmProductName() {
        return mProductName;
    }
}
