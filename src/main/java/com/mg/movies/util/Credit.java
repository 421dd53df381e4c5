/*
 * Data holder pairing a credited name with a GitHub link for a credit row.
 */
package com.mg.movies.util;

import com.mg.surblime.BaseModel;

public class Credit extends BaseModel {

    public String name;
    public String githubLink;

    public Credit(String name, String githubLink) {
        this.name = name;
        this.githubLink = githubLink;
    }

}
