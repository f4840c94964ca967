/*
 * Gson maps a record's fields object onto this class. Both strings start empty, so a key missing
 * from the JSON leaves "" rather than null, which AdptImageList's isEmpty check depends on.
 */
package com.belvitro.lottery123.model;

import com.google.gson.annotations.SerializedName;

public class CategoryFields {

	@SerializedName("imageURL")
	private String imageURL = "";

	@SerializedName("time")
	private String time = "";

	public void setImageURL(String imageURL){
		this.imageURL = imageURL;
	}

	public String getImageURL(){
		return imageURL;
	}

	public void setTime(String time){
		this.time = time;
	}

	public String getTime(){
		return time;
	}

	@Override
 	public String toString(){
		return 
			"Fields{" + 
			"imageURL = '" + imageURL + '\'' + 
			",time = '" + time + '\'' + 
			"}";
		}
}
