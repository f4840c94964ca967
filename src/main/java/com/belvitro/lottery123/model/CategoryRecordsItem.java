/*
 * Gson maps one record onto this class: its id, its creation time and its nested fields. Field
 * initializers make absent keys yield empty strings and an empty CategoryFields.
 */
package com.belvitro.lottery123.model;

import com.google.gson.annotations.SerializedName;

public class CategoryRecordsItem{

	@SerializedName("createdTime")
	private String createdTime = "";

	@SerializedName("id")
	private String id = "";

	/**
	 * An explicit JSON null still replaces this default with null, which is why the adapter checks
	 * getFields() before use.
	 */
	@SerializedName("fields")
	private CategoryFields fields = new CategoryFields();

	public void setCreatedTime(String createdTime){
		this.createdTime = createdTime;
	}

	public String getCreatedTime(){
		return createdTime;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setFields(CategoryFields fields){
		this.fields = fields;
	}

	public CategoryFields getFields(){
		return fields;
	}

	@Override
 	public String toString(){
		return 
			"RecordsItem{" + 
			"createdTime = '" + createdTime + '\'' + 
			",id = '" + id + '\'' + 
			",fields = '" + fields + '\'' + 
			"}";
		}
}
