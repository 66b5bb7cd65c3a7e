/*
 * Carries six values and exposes each under two or more names; the alias accessors further down
 * read and write the same fields, so setCaseName changes what getTitle returns.
 */
package com.velrivex.app.util;

import java.util.List;

/**
 * Plain data holder whose fields are public, so the setters can be bypassed. timestamp is a boxed
 * Long and may be null.
 */
public class LiuYaoRequest {
    public String content;
    public String title;
    public Long timestamp;
    public String summary;
    /**
     * The setters store lists as passed, without copying, so later changes the caller makes to a
     * list show through these fields.
     */
    public List<Integer> ids;
    public List<String> tags;

    /**
     * Ignores its argument, so ids changes only through setIds or the field itself.
     */
    public void setLegacyIds(List<Integer> ids) {
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public List<Integer> getIds() {
        return ids;
    }

    // The chart request's names (LiuYaoEngine, the cast screens) for the same fields.

    public String getCaseName() {
        return title;
    }

    public void setCaseName(String caseName) {
        title = caseName;
    }

    public String getMethod() {
        return summary;
    }

    /**
     * setMethod overwrites summary, which getSummary then returns.
     */
    public void setMethod(String method) {
        summary = method;
    }

    /**
     * This can return null, since it hands back the boxed timestamp field unchanged.
     */
    public Long getSolarTime() {
        return timestamp;
    }

    public void setSolarTime(Long solarTime) {
        timestamp = solarTime;
    }

    public List<Integer> getLineValues() {
        return ids;
    }

    public void setLineValues(List<Integer> lineValues) {
        ids = lineValues;
    }

    public List<Integer> getOriginalValues() {
        return ids;
    }

    /**
     * setLineValues and setOriginalValues write the same ids field, so the last one called decides
     * what both getters return.
     */
    public void setOriginalValues(List<Integer> originalValues) {
        ids = originalValues;
    }

    public void setChangedLineValues(List<Integer> changedLineValues) {
        setLegacyIds(changedLineValues);
    }

    public List<String> getTrigramNames() {
        return tags;
    }

    /**
     * Trigram names share the tags field with getTags and setTags.
     */
    public void setTrigramNames(List<String> trigramNames) {
        tags = trigramNames;
    }

    /**
     * getNumbers and getNumber both return content, the same value as getContent.
     */
    public String getNumbers() {
        return content;
    }

    public String getNumber() {
        return content;
    }

    public void setNumber(String number) {
        content = number;
    }
}
