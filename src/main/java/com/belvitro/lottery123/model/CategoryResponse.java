/*
 * Gson maps a whole category reply onto this class: the records list plus an offset string
 * returned with it. Unlike the record classes, neither field has a default, so each is null when
 * its key is absent.
 */
package com.belvitro.lottery123.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse{

	@SerializedName("offset")
	private String offset;

	@SerializedName("records")
	private List<CategoryRecordsItem> records;

	public void setOffset(String offset){
		this.offset = offset;
	}

	public String getOffset(){
		return offset;
	}

	public void setRecords(List<CategoryRecordsItem> records){
		this.records = records;
	}

	public List<CategoryRecordsItem> getRecords(){
		return records;
	}

	@Override
 	public String toString(){
		return 
			"Response{" + 
			"offset = '" + offset + '\'' + 
			",records = '" + records + '\'' + 
			"}";
		}
}
