package com.ixravel.solosdk.api.models.requestbodies;

import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

/**
 * Feedback on a branch: who sends it, a subject and text, and a rating per topic. LocationApiCall builds the request from the getters.
 */
public class LocationFeedbackBody {

    private String name;
    private String email;
    private String telephone;
    private String subject;
    private String body;
    private List<Rating> ratings;

    public LocationFeedbackBody(String name, String email, String telephone, String subject, String body, List<Rating> ratings) {
        this.name = name;
        this.email = email;
        this.telephone = telephone;
        this.subject = subject;
        this.body = body;
        this.ratings = ratings;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public List<Rating> getRatings() {
        return ratings;
    }
}
