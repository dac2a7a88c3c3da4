/*
 * Reads and writes point values on an HTTP time-series service and converts the replies into
 * PointData, DNAVal, DNAStatVal or a map through JsonObjectHelper. Each method builds its URL from
 * baseURL, a path such as /latest, /history/snap, /history/raw, /history/section or /history/stat,
 * and "&"-joined query parameters, then calls the shared RestTemplate. Callers pass times in
 * seconds; most methods multiply them by 1000 before sending startTs, endTs or ts, and
 * convertPointData does the same when writing. The station and turbine overloads identify a point
 * by code or by id, and some fall back to thingType, thingId and uniformCodes filters when that
 * identifier is null. Missing bodies and 404 replies become placeholder results from ErrorRequest,
 * or DNAVal entries with Status 0, so callers get a value instead of an exception.
 */
package com.ralmero.monitor.util.realtimesource;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralmero.common.model.DNAStatVal;
import com.ralmero.common.model.DNAVal;
import com.ralmero.common.model.PointData;
import com.ralmero.common.model.StringUtils;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint2;
import com.ralmero.monitor.model.auto.Windturbinetestingpointai2;
import com.ralmero.monitor.util.realtimesource.timeseries.ErrorRequest;
import com.ralmero.monitor.util.realtimesource.timeseries.JsonObjectHelper;
import com.ralmero.monitor.util.realtimesource.timeseries.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

/**
 * @description: edos相关方法
 **/
@Component
public class EdosUtil implements IEdosUtil{

    /**
     * A single RestTemplate made with the default constructor serves every request in this class,
     * so all calls use its default converters and error handler; under that handler 4xx replies
     * surface as HttpClientErrorException, which is the only HTTP error type most methods catch.
     */
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Every endpoint URL in this class is built by appending a path and query parameters to this
     * base, set by edos.url.
     */
    @Value("${edos.url:http://10.155.32.4:8011/ts}")
    private String baseURL;


    /**
     * @Description 获取单个最新值
     * @return 测点值
     **/
    @Override
    public PointData getRealData(Windpowerstationtestingpoint2 point) throws Exception{
        // The try spans the whole method so that a 404 from the /latest call becomes a placeholder
        // rather than an exception; other client errors are rethrown at the end of the catch
        // block.
        try{
        Optional<String> keys = Optional.ofNullable(point.getCode());
        // ofNullable on a literal is never empty, so thingType=station is sent on every call of
        // this overload.
        Optional<String> thingType = Optional.ofNullable("station");
        Optional<String> thingId = Optional.ofNullable(point.getWindpowerstationid());
        Optional<String> uniformCodes = Optional.ofNullable(point.getUniformcode());
        // The dummy null=0 parameter opens the query string so every later parameter can be added
        // with a leading "&". Example: code A, station S and no uniform code give
        // baseURL/latest?null=0&keys=A&thingType=station&thingId=S.
        String url  = baseURL + "/latest?null=0";
        // Unlike the turbine overload, the filters are appended alongside keys and not only when
        // keys is missing.
        if (keys.isPresent()) {
            url += "&" + "keys=" + keys.get();
        }
        if (thingType.isPresent()) {
            url += "&" + "thingType=" + thingType.get();
        }
        if (thingId.isPresent()) {
            url += "&" + "thingId=" + thingId.get();
        }
        if (uniformCodes.isPresent()) {
            url += "&" + "uniformCodes=" + uniformCodes.get();
        }
        ResponseEntity<JSONObject> resp =  restTemplate.getForEntity(url, JSONObject.class);
        JSONObject jsonObject = resp.getBody();
        // Only a body that passes StringUtils.isNotEmpty is parsed; anything else returns the
        // ErrorRequest placeholder keyed by the point code.
        if (StringUtils.isNotEmpty(jsonObject)) {
            //解析json
            List<PointData> list = JsonObjectHelper.parsePointData(jsonObject);
            // Only the first parsed entry is returned, so a reply that holds several values yields
            // just one.
            if (list.size() > 0)
                return list.get(0);
            else
                return ErrorRequest.RequestError(point.getCode());
        } else {
            return ErrorRequest.RequestError(point.getCode());
        }
        } catch (HttpClientErrorException exception) {
            // A 404 prints a console line and returns the placeholder; any other client error
            // leaves the method as the original exception.
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestError(point.getCode());
            }
            throw exception;
        }
    }

    /**
     * @Description 获取历史快照
     * @return 测点值
     **/
    @Override
    public List<PointData> getHistoryDatasSnap(Windpowerstationtestingpoint2 point, Long beginDate, Long endDate, Long count, Long period) throws Exception{
        // The point code is the tag name; when it is null the request falls back to the model,
        // station and uniform code filters below.
        Optional<String> tagName = Optional.ofNullable(point.getCode());
        Optional<String> thingId = Optional.ofNullable(point.getWindpowerstationid());
        // Here thingType comes from the model id, not the fixed "station" used by getRealData for
        // the same point type.
        Optional<String> thingType = Optional.ofNullable(point.getModelid());
        Optional<String> uniformCode = Optional.ofNullable(point.getUniformcode());
        // beginDate and endDate are unboxed here, so both must be non-null; the service receives
        // them in milliseconds. Example: 1000 s becomes startTs=1000000.
        Optional<Long> startTs = Optional.ofNullable(beginDate * 1000);
        Optional<Long> endTs = Optional.ofNullable(endDate * 1000);
        // The interval is the given period, or else the range split into count steps with integer
        // division. Example: begin 0, end 3600, count 60 gives 60; count 7 on the same range gives
        // 514. A zero count throws ArithmeticException.
        Long finalInterval = 0L;
        if (period != null) {
            finalInterval = period;
        } else {
            // With neither period nor count given, no request is sent and the ErrorRequest list
            // placeholder is returned.
            if (count == null)
                return ErrorRequest.RequestListError(point.getCode());
            finalInterval = (endDate - beginDate) / count;
        }
        // The Long interval is converted to Integer through its text, so a value outside the int
        // range throws NumberFormatException before any request.
        Optional<Integer> interval = Optional.ofNullable(Integer.parseInt(finalInterval.toString()));
        try {
            String url  = baseURL + "/history/snap?null=0";
            // A non-null code suppresses all three filters; they are used only together as a
            // fallback for a point without a code.
            if (tagName.isPresent()) {
                url += "&" + "tagName=" + tagName.get();
            } else {
                if (thingType.isPresent()) {
                    url += "&" + "thingType=" + thingType.get();
                }
                if (thingId.isPresent()) {
                    url += "&" + "thingId=" + thingId.get();
                }
                if (uniformCode.isPresent()) {
                    url += "&" + "uniformCodes=" + uniformCode.get();
                }
            }
            // startTs, endTs and interval are built from non-null values, so these checks always
            // pass and all three parameters are always sent.
            if (startTs.isPresent()) {
                url += "&" + "startTs=" + startTs.get();
            }
            if (endTs.isPresent()) {
                url += "&" + "endTs=" + endTs.get();
            }
            if (interval.isPresent()) {
                url += "&" + "interval=" + interval.get();
            }
            ResponseEntity<JSONArray> resp =  restTemplate.getForEntity(url, JSONArray.class);
            JSONArray jsonArray = resp.getBody();
            if (jsonArray != null) {
                // The snapshot reply is parsed with the point code as the identifier for every
                // resulting entry.
                List<PointData> snapList = JsonObjectHelper.parsePointData(jsonArray, point.getCode());
                List<PointData> resultList = new ArrayList<>();
                // When the service returns no snapshots, a single value looked up at beginDate
                // stands in for the whole series, so the caller gets a one-entry list instead of
                // an empty one.
                if (snapList.isEmpty()) {
                    getHistsnapSameTime(point.getCode(), beginDate, finalInterval, resultList);
                    return resultList;
                } else {
                    for (PointData snapItem :
                            snapList) {
                        // A snapshot counts as fresh only if the section lookup at its time finds
                        // a sample no older than one interval before it and not after it.
                        // Otherwise a placeholder with value 0 and name "1" replaces it. Example:
                        // snap at 1000 with interval 60 keeps the real value only if the section
                        // sample time falls in 940..1000.
                        long subTime = snapItem.getPointTime() - finalInterval;
                        // The section lookup is made once per snapshot, so n snapshots cost n + 1
                        // HTTP calls; seconds are turned into milliseconds by appending "000" to
                        // the decimal text. Example: 1000 becomes ts=1000000.
                        String sectionUrl = baseURL + "/history/section?null=0&tagNames=" + point.getCode() + "&ts=" + snapItem.getPointTime() + "000";
                        ResponseEntity<JSONObject> sectionResp =  restTemplate.getForEntity(sectionUrl, JSONObject.class);
                        JSONObject jsonObjectSection = sectionResp.getBody();
                        if (jsonObjectSection != null) {
                            List<PointData> sectionlist = JsonObjectHelper.parsePointData(jsonObjectSection);
                            if (sectionlist.size() > 0) {
                                if (sectionlist.get(0).getPointTime() < subTime || sectionlist.get(0).getPointTime() > snapItem.getPointTime()) {
                                    // The placeholder keeps the snapshot's own time, so the result
                                    // stays aligned with the requested time grid.
                                    PointData data = new PointData();
                                    data.setEdnaId(point.getCode());
                                    data.setPointTime(snapItem.getPointTime());
                                    data.setPointValue("0");
                                    data.setPointName("1");
                                    data.setPointValueInDouble(0D);
                                    resultList.add(data);
                                } else {
                                    resultList.add(snapItem);
                                }
                            } else {
                                // An empty section reply also counts as no fresh sample and
                                // produces the same placeholder.
                                PointData data = new PointData();
                                data.setEdnaId(point.getCode());
                                data.setPointTime(snapItem.getPointTime());
                                data.setPointValue("0");
                                data.setPointName("1");
                                data.setPointValueInDouble(0D);
                                resultList.add(data);
                            }
                        } else {
                            // A section call with no body is treated the same way as a stale
                            // sample.
                            PointData data = new PointData();
                            data.setEdnaId(point.getCode());
                            data.setPointTime(snapItem.getPointTime());
                            data.setPointValue("0");
                            data.setPointName("1");
                            data.setPointValueInDouble(0D);
                            resultList.add(data);
                        }
                    }
                }
                // The result has exactly one entry per parsed snapshot, in the same order, each
                // either the real snapshot or a zero placeholder.
                return resultList;
            } else {
                // A snapshot call with no body yields the ErrorRequest placeholder list rather
                // than an empty list.
                return ErrorRequest.RequestListError(point.getCode());
            }

        } catch (HttpClientErrorException exception) {
            // Only 404 is absorbed; other client errors, including ones raised by the per-snapshot
            // section calls, propagate to the caller.
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestListError(point.getCode());
            }
            throw exception;
        }
    }

    /**
     * Appends exactly one PointData to the caller's list: the section sample at beginDate if it
     * falls within one period before it, otherwise a zero-valued placeholder with name "1".
     */
    private void getHistsnapSameTime(String pointid, Long beginDate, Long period,
                                     List<PointData> resultList) {
        // The window for the single fallback sample runs from beginDate minus period up to
        // beginDate, in seconds. Example: beginDate 1000 and period 300 accept a sample timed
        // 700..1000.
        long subTime = beginDate - period;
        // 时间为秒，追加"000"转为毫秒
        String sectionUrl = baseURL + "/history/section?null=0&tagNames=" + pointid + "&ts=" + beginDate + "000";
        // beginDate is in seconds here; only the appended "000" turns it into the millisecond
        // value the section endpoint receives.
        ResponseEntity<JSONObject> sectionResp =  restTemplate.getForEntity(sectionUrl, JSONObject.class);
        JSONObject jsonObjectSection = sectionResp.getBody();
        if (jsonObjectSection != null) {
            List<PointData> sectionlist = JsonObjectHelper.parsePointData(jsonObjectSection);
            if (sectionlist.size() > 0) {
                // Samples outside the window are replaced, but unlike the snapshot loop the
                // placeholder takes the section sample's own time, not beginDate.
                if (sectionlist.get(0).getPointTime() < subTime || sectionlist.get(0).getPointTime() > beginDate) {
                    PointData data = new PointData();
                    data.setEdnaId(pointid);
                    data.setPointTime(sectionlist.get(0).getPointTime());
                    data.setPointValue("0");
                    data.setPointName("1");
                    data.setPointValueInDouble(0D);
                    resultList.add(data);
                } else {
                    // A sample inside the window is passed through unchanged, including its own
                    // time and name.
                    resultList.add(sectionlist.get(0));
                }
            } else {
                // With an empty section list the placeholder gets no point time here, so it keeps
                // whatever default PointData has.
                PointData data = new PointData();
                data.setEdnaId(pointid);
                if (sectionlist != null && sectionlist.size() > 0) {
                    data.setPointTime(sectionlist.get(0).getPointTime());
                }
                data.setPointValue("0");
                data.setPointName("1");
                data.setPointValueInDouble(0D);
                resultList.add(data);
            }
        } else {
            // Without a body the placeholder is timed at beginDate itself.
            PointData data = new PointData();
            data.setEdnaId(pointid);
            data.setPointTime(beginDate);
            data.setPointValue("0");
            data.setPointName("1");
            data.setPointValueInDouble(0D);
            resultList.add(data);
        }
    }

    /**
     * @Description 获取历史原始数据
     * @return 测点值
     **/
    @Override
    public List<PointData> getHistoryDatasRaw(Windpowerstationtestingpoint2 point, Long beginDate, Long endDate) throws Exception{
        // Same identifier and filter rules as getHistoryDatasSnap for this point type, but the
        // request carries only the time range.
        Optional<String> tagName = Optional.ofNullable(point.getCode());
        Optional<String> thingId = Optional.ofNullable(point.getWindpowerstationid());
        Optional<String> thingType = Optional.ofNullable(point.getModelid());
        Optional<String> uniformCode = Optional.ofNullable(point.getUniformcode());
        // Times are converted to milliseconds; both dates must be non-null to be unboxed.
        Optional<Long> startTs = Optional.ofNullable(beginDate * 1000);
        Optional<Long> endTs = Optional.ofNullable(endDate * 1000);
        try {
            // The request goes to /history/snap with no interval parameter.
            String url  = baseURL + "/history/snap?null=0";
            if (tagName.isPresent()) {
                url += "&" + "tagName=" + tagName.get();
            } else {
                if (thingType.isPresent()) {
                    url += "&" + "thingType=" + thingType.get();
                }
                if (thingId.isPresent()) {
                    url += "&" + "thingId=" + thingId.get();
                }
                if (uniformCode.isPresent()) {
                    url += "&" + "uniformCodes=" + uniformCode.get();
                }
            }
            if (startTs.isPresent()) {
                url += "&" + "startTs=" + startTs.get();
            }
            if (endTs.isPresent()) {
                url += "&" + "endTs=" + endTs.get();
            }
            ResponseEntity<JSONArray> resp =  restTemplate.getForEntity(url, JSONArray.class);
            JSONArray jsonArray = resp.getBody();
            if (jsonArray != null) {
                // The parsed list is returned as it is, with no section checks or placeholders.
                return JsonObjectHelper.parsePointData(jsonArray, point.getCode());
            } else {
                return ErrorRequest.RequestListError(point.getCode());
            }
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestListError(point.getCode());
            }
            throw exception;
        }
    }

    /**
     * @Description 获取单个最新值
     * @return 测点值
     **/
    @Override
    public PointData getRealData(Windturbinetestingpointai2 point) throws Exception{
        // For turbine points the id is the key; thingType, thingId and uniformCodes are sent only
        // when the id is null.
        Optional<String> keys = Optional.ofNullable(point.getId());
        Optional<String> thingType = Optional.ofNullable(point.getModelid());
        Optional<String> thingId = Optional.ofNullable(point.getWindpowerstationid());
        Optional<String> uniformCodes = Optional.ofNullable(point.getUniformcode());
        try {
        String url  = baseURL + "/latest?null=0";
        if (keys.isPresent()) {
            url += "&" + "keys=" + keys.get();
        } else {
            if (thingType.isPresent()) {
                url += "&" + "thingType=" + thingType.get();
            }
            if (thingId.isPresent()) {
                url += "&" + "thingId=" + thingId.get();
            }
            if (uniformCodes.isPresent()) {
                url += "&" + "uniformCodes=" + uniformCodes.get();
            }
        }
        // On success the first parsed value is returned; empty parses and missing bodies give the
        // placeholder keyed by the id.
        ResponseEntity<JSONObject> resp =  restTemplate.getForEntity(url, JSONObject.class);
        JSONObject jsonObject = resp.getBody();
        if (StringUtils.isNotEmpty(jsonObject)) {
            //解析json
            List<PointData> list = JsonObjectHelper.parsePointData(jsonObject);
            if (list.size() > 0)
                return list.get(0);
            else
                return ErrorRequest.RequestError(point.getId());
        } else {
            return ErrorRequest.RequestError(point.getId());
        }
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestError(point.getId());
            }
            throw exception;
        }
    }

    /**
     * @Description 获取历史快照
     * @return 测点值
     **/
    @Override
    public List<PointData> getHistoryDatasSnap(Windturbinetestingpointai2 point, Long beginDate, Long endDate, Long count, Long period) throws Exception{
        // These checks only print to the console and do not return, so point must still be
        // non-null for the calls that follow.
        if (point == null) {
            System.out.println(1111);
        } else {
            if (point.getId() == null)
                System.out.println(222);
        }
        Optional<String> tagName = Optional.ofNullable(point.getId());
        Optional<String> thingId = Optional.ofNullable(point.getWindpowerstationid());
        Optional<String> thingType = Optional.ofNullable(point.getModelid());
        Optional<String> uniformCode = Optional.ofNullable(point.getUniformcode());
        Optional<Long> startTs = Optional.ofNullable(beginDate * 1000);
        Optional<Long> endTs = Optional.ofNullable(endDate * 1000);
        // Interval selection matches the station overload: period first, then (endDate -
        // beginDate) / count, and an error list when both are null.
        Long finalInterval = 0L;
        if (period != null) {
            finalInterval = period;
        } else {
            if (count == null)
                return ErrorRequest.RequestListError(point.getId());
            finalInterval = (endDate - beginDate) / count;
        }
        Optional<Integer> interval = Optional.ofNullable(Integer.parseInt(finalInterval.toString()));
        try {
            String url  = baseURL + "/history/snap?null=0";
            if (tagName.isPresent()) {
                url += "&" + "tagName=" + tagName.get();
            } else {
                if (thingType.isPresent()) {
                    url += "&" + "thingType=" + thingType.get();
                }
                if (thingId.isPresent()) {
                    url += "&" + "thingId=" + thingId.get();
                }
                if (uniformCode.isPresent()) {
                    url += "&" + "uniformCodes=" + uniformCode.get();
                }
            }
            if (startTs.isPresent()) {
                url += "&" + "startTs=" + startTs.get();
            }
            if (endTs.isPresent()) {
                url += "&" + "endTs=" + endTs.get();
            }
            if (interval.isPresent()) {
                url += "&" + "interval=" + interval.get();
            }
            ResponseEntity<JSONArray> resp =  restTemplate.getForEntity(url, JSONArray.class);
            JSONArray jsonArray = resp.getBody();
            if (jsonArray != null) {
                List<PointData> snapList = JsonObjectHelper.parsePointData(jsonArray, point.getId());
                List<PointData> resultList = new ArrayList<>();
                // An empty snapshot reply falls back to the single value at beginDate, using the
                // same window helper as the station overload.
                if (snapList.isEmpty()) {
                    getHistsnapSameTime(point.getId(), beginDate, finalInterval, resultList);
                    return resultList;
                } else {
                    for (PointData snapItem :
                            snapList) {
                        long subTime = snapItem.getPointTime() - finalInterval;
                        String sectionUrl = baseURL + "/history/section?null=0&tagNames=" + point.getId() + "&ts=" + snapItem.getPointTime() + "000";
                        ResponseEntity<JSONObject> sectionResp =  restTemplate.getForEntity(sectionUrl, JSONObject.class);
                        JSONObject jsonObjectSection = sectionResp.getBody();
                        if (jsonObjectSection != null) {
                            List<PointData> sectionlist = JsonObjectHelper.parsePointData(jsonObjectSection);
                            // Any non-empty section reply keeps the snapshot; this overload does
                            // not compare the section sample's time with the snapshot's time.
                            if (sectionlist.size() > 0) {
                                resultList.add(snapItem);
                            } else {
                                // An empty section reply turns the snapshot into a zero-valued
                                // placeholder with name "1" at the snapshot's time.
                                PointData data = new PointData();
                                data.setEdnaId(point.getId());
                                data.setPointTime(snapItem.getPointTime());
                                data.setPointValue("0");
                                data.setPointName("1");
                                data.setPointValueInDouble(0D);
                                resultList.add(data);
                            }
                        } else {
                            PointData data = new PointData();
                            data.setEdnaId(point.getId());
                            data.setPointTime(snapItem.getPointTime());
                            data.setPointValue("0");
                            data.setPointName("1");
                            data.setPointValueInDouble(0D);
                            resultList.add(data);
                        }
                    }
                }
                // As in the station overload, the result lines up one-to-one with the parsed
                // snapshots.
                return resultList;
            } else {
                return ErrorRequest.RequestListError(point.getId());
            }

        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestListError(point.getId());
            }
            throw exception;
        }
    }

    /**
     * @Description 获取历史原始数据
     * @return 测点值
     **/
    @Override
    public List<PointData> getHistoryDatasRaw(Windturbinetestingpointai2 point, Long beginDate, Long endDate) throws Exception{
        Optional<String> tagName = Optional.ofNullable(point.getId());
        Optional<String> thingId = Optional.ofNullable(point.getWindpowerstationid());
        Optional<String> thingType = Optional.ofNullable(point.getModelid());
        Optional<String> uniformCode = Optional.ofNullable(point.getUniformcode());
        // Times here are sent without the factor of 1000, so startTs and endTs carry the caller's
        // values as they are, unlike the station overload, which converts seconds to milliseconds.
        Optional<Long> startTs = Optional.ofNullable(beginDate);
        Optional<Long> endTs = Optional.ofNullable(endDate);
        try {
            String url  = baseURL + "/history/snap?null=0";
            if (tagName.isPresent()) {
                url += "&" + "tagName=" + tagName.get();
            } else {
                if (thingType.isPresent()) {
                    url += "&" + "thingType=" + thingType.get();
                }
                if (thingId.isPresent()) {
                    url += "&" + "thingId=" + thingId.get();
                }
                if (uniformCode.isPresent()) {
                    url += "&" + "uniformCodes=" + uniformCode.get();
                }
            }
            if (startTs.isPresent()) {
                url += "&" + "startTs=" + startTs.get();
            }
            if (endTs.isPresent()) {
                url += "&" + "endTs=" + endTs.get();
            }
            ResponseEntity<JSONArray> resp =  restTemplate.getForEntity(url, JSONArray.class);
            JSONArray jsonArray = resp.getBody();
            if (jsonArray != null) {
                // The reply is parsed with the turbine id as the identifier and returned without
                // further checks.
                return JsonObjectHelper.parsePointData(jsonArray, point.getId());
            } else {
                return ErrorRequest.RequestListError(point.getId());
            }
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestListError(point.getId());
            }
            throw exception;
        }
    }

    /**
     * @Description 获取单个最新值
     * @return 测点值
     **/
    @Override
    public PointData getRealData(String pointid) throws Exception{
        // A null id returns null without any request, not an error placeholder.
        Optional<String> keys = Optional.ofNullable(pointid);
        String url  = baseURL + "/latest?null=0";
        try {
            if (!keys.isPresent()) {
                return null;
            }
            else {
                url += "&" + "keys=" + keys.get();
            }
            // The single id is sent as keys and the first parsed value is returned when the reply
            // is non-empty.
            ResponseEntity<JSONObject> resp =  restTemplate.getForEntity(url, JSONObject.class);
            JSONObject jsonObject = resp.getBody();
            if (StringUtils.isNotEmpty(jsonObject)) {
                //解析json
                List<PointData> list = JsonObjectHelper.parsePointData(jsonObject);
                if (list.size() > 0)
                    return list.get(0);
                else
                    return ErrorRequest.RequestError(pointid);
            } else {
                return ErrorRequest.RequestError(pointid);
            }
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestError(pointid);
            }
            // Unlike the other readers, every client error returns the placeholder here, not only
            // 404.
            return ErrorRequest.RequestError(pointid);
        }
    }

    /**
     * @Description 获取多个最新值
     * @return 测点值
     **/
    @Override
    public List<PointData> getRealData(String ...pointids) throws Exception{
        // The ids are comma-joined into one keys parameter, so all values come back from a single
        // request.
        String pointIdString = StringUtil.join(pointids, ",");
        Optional<String> keys = Optional.ofNullable(pointIdString);
        String url  = baseURL + "/latest?null=0";
        try {
            // The error list is returned here only when the join result is null.
            if (!keys.isPresent()) {
                return ErrorRequest.RequestListError(pointids);
            }
            else {
                url += "&" + "keys=" + keys.get();
            }
            ResponseEntity<JSONObject> resp =  restTemplate.getForEntity(url, JSONObject.class);
            JSONObject jsonObject = resp.getBody();
            if (jsonObject != null) {
                // The result is built from the input ids before reading the reply, so it keeps the
                // caller's order and length. Duplicates share one object: ids ["a","b","a"] give
                // three entries whose first and third are the same PointData.
                int len = pointids.length;
                List<PointData> result = new ArrayList<>();
                HashMap<String, PointData> pointDataHashMap = new HashMap<>();
                for (int i = 0; i < len; i++) {
                    if(!pointDataHashMap.containsKey(pointids[i])) {
                        PointData pd = new PointData();
                        pd.setPointName(pointids[i]);
                        pd.setEdnaId(pointids[i]);
                        result.add(pd);
                        pointDataHashMap.put(pd.getPointName(), pd);
                    } else {
                        result.add(pointDataHashMap.get(pointids[i]));
                    }
                }
                // Reply keys that were not requested are skipped; requested ids missing from the
                // reply stay in the result with no value set.
                Iterator<String> sIterator = jsonObject.keySet().iterator();

                while (sIterator.hasNext()) {

                    String key = sIterator.next();
                    PointData pointData = pointDataHashMap.get(key);
                    if (pointData == null) {
                        continue;
                    }
                    // Each value is taken from the nested object under the id; this overload does
                    // not set the point time.
                    JSONObject jsonData = jsonObject.getJSONObject(key);
                    String pointValue = null;
                    // The first field present wins, in the order double, boolean, long, string.
                    // The chosen text, booleans as "1" or "0", is then parsed as a double, null
                    // for a non-numeric string.
                    if (jsonData.containsKey("doubleValue")) {
                        pointValue = jsonData.getString("doubleValue");
                    } else if (jsonData.containsKey("booleanValue")) {
                        pointValue = Boolean.parseBoolean(jsonData.getString("booleanValue")) ? "1" : "0";
                    } else if (jsonData.containsKey("longValue")) {
                        pointValue = jsonData.getString("longValue");
                    } else if (jsonData.containsKey("stringValue")) {
                        pointValue = jsonData.getString("stringValue");
                    }
                    // Both the text and the double form are stored, so a string value that is not
                    // numeric keeps its text with a null double.
                    pointData.setPointValue(pointValue);
                    pointData.setPointValueInDouble(JsonObjectHelper.parseDouble(pointValue));
                }
                return result;
            } else {
                return ErrorRequest.RequestListError(pointids);
            }
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestListError(pointids);
            }
            throw exception;
        }
    }

    /**
     * @Description 获取多个最新值
     * @return 测点值
     **/
    @Override
    public List<PointData> getRealData(List<String> pointids) throws Exception{
        // Same flow as the varargs overload, with the list turned into an array for joining and
        // for the error placeholders.
        String pointIdString = StringUtil.join(pointids.toArray(), ",");
        Optional<String> keys = Optional.ofNullable(pointIdString);
        String url  = baseURL + "/latest?null=0";
        try {
            if (!keys.isPresent()) {
                return ErrorRequest.RequestListError(pointids.toArray(new String[0]));
            }
            else {
                url += "&" + "keys=" + keys.get();
            }
            ResponseEntity<JSONObject> resp =  restTemplate.getForEntity(url, JSONObject.class);
            JSONObject jsonObject = resp.getBody();
            if (jsonObject != null) {
                // One PointData per distinct id, placed in the caller's order; repeated ids point
                // to the same object, so one reply value fills every copy.
                int len = pointids.size();
                List<PointData> result = new ArrayList<>();
                HashMap<String, PointData> pointDataHashMap = new HashMap<>();
                for (int i = 0; i < len; i++) {
                    if(!pointDataHashMap.containsKey(pointids.get(i))) {
                        PointData pd = new PointData();
                        pd.setPointName(pointids.get(i));
                        pd.setEdnaId(pointids.get(i));
                        result.add(pd);
                        pointDataHashMap.put(pd.getPointName(), pd);
                    } else {
                        result.add(pointDataHashMap.get(pointids.get(i)));
                    }
                }
                Iterator<String> sIterator = jsonObject.keySet().iterator();

                while (sIterator.hasNext()) {

                    // Reply keys that match no requested id are ignored.
                    String key = sIterator.next();
                    PointData pointData = pointDataHashMap.get(key);
                    if (pointData == null) {
                        continue;
                    }
                    JSONObject jsonData = jsonObject.getJSONObject(key);
                    // Unlike the varargs overload, this one also copies the reply's ts into the
                    // point time, with no unit conversion.
                    Long ts = jsonData.getLong("ts");
                    String pointValue = null;
                    if (jsonData.containsKey("doubleValue")) {
                        pointValue = jsonData.getString("doubleValue");
                    } else if (jsonData.containsKey("booleanValue")) {
                        pointValue = jsonData.getString("booleanValue");
                        // Booleans are mapped to "1" or "0" so they parse as numbers.
                        if (Boolean.parseBoolean(pointValue))
                            pointValue = "1";
                        else
                            pointValue = "0";
                    } else if (jsonData.containsKey("longValue")) {
                        pointValue = jsonData.getString("longValue");
                    } else if (jsonData.containsKey("stringValue")) {
                        pointValue = jsonData.getString("stringValue");
                    }
                    // The point time, the chosen text and its double form are all set on the
                    // shared entry for this id.
                    pointData.setPointTime(ts);
                    pointData.setPointValue(pointValue);
                    pointData.setPointValueInDouble(JsonObjectHelper.parseDouble(pointValue));
                }
                return result;
            } else {
                return ErrorRequest.RequestListError(pointids.toArray(new String[0]));
            }
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestListError(pointids.toArray(new String[0]));
            }
            throw exception;
        }
    }

    /**
     * Returns id to double for every key in the reply, including keys not asked for; a null join
     * result returns null, and an empty or missing body returns ErrorRequest's map placeholder.
     */
    @Override
    public Map<String, Double> getRealDataMap(String ...pointids)  throws Exception{
        String pointIdString = StringUtil.join(pointids, ",");
        Optional<String> keys = Optional.ofNullable(pointIdString);
        String url  = baseURL + "/latest?null=0";
        try {
            if (!keys.isPresent()) {
                return null;
            }
            else {
                url += "&" + "keys=" + keys.get();
            }
            ResponseEntity<JSONObject> resp =  restTemplate.getForEntity(url, JSONObject.class);
            JSONObject jsonObject = resp.getBody();
            if (StringUtils.isNotEmpty(jsonObject)) {
                //解析json
                Iterator<String> sIterator = jsonObject.keySet().iterator();
                // A HashMap is used, so the map's iteration order does not follow the requested
                // ids.
                Map<String, Double> resultMap = new HashMap<>();
                while (sIterator.hasNext()) {
                    // 获取键
                    String key = sIterator.next();
                    JSONObject jsonData = jsonObject.getJSONObject(key);
                    String pointValue = null;
                    if (jsonData.containsKey("doubleValue")) {
                        pointValue = jsonData.getString("doubleValue");
                    } else if (jsonData.containsKey("booleanValue")) {
                        pointValue = Boolean.parseBoolean(jsonData.getString("booleanValue")) ? "1" : "0";
                    } else if (jsonData.containsKey("longValue")) {
                        pointValue = jsonData.getString("longValue");
                    } else if (jsonData.containsKey("stringValue")) {
                        pointValue = jsonData.getString("stringValue");
                    }
                    // Every value, booleans as "1" or "0", is parsed as a double; a non-numeric
                    // string maps to null. The parsed value is stored, not the timestamp.
                    resultMap.put(key, JsonObjectHelper.parseDouble(pointValue));
                }
                return resultMap;
            } else {
                return ErrorRequest.RequestMapError();
            }
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestMapError();
            }
            throw exception;
        }
    }
    /**
     * @Description 获取历史快照
     * @return 测点值
     **/
    @Override
    public List<PointData> getHistoryDatasSnap(String pointid, Long beginDate, Long endDate, Long count, Long period) throws Exception{
        // The plain-id snapshot read: the same interval rules as the point overloads, but no
        // fallback filters and no section checks.
        Optional<String> tagName = Optional.ofNullable(pointid);
        Optional<Long> startTs = Optional.ofNullable(beginDate * 1000);
        Optional<Long> endTs = Optional.ofNullable(endDate * 1000);
        Long finalInterval = 0L;
        if (period != null) {
            finalInterval = period;
        } else {
            // Without period and count no request is made and the error list is returned.
            if (count == null)
                return ErrorRequest.RequestListError(pointid);
            finalInterval = (endDate - beginDate) / count;
        }
        // The interval text must fit an int or NumberFormatException is thrown before the request.
        Optional<Integer> interval = Optional.ofNullable(Integer.parseInt(finalInterval.toString()));
        try {
            String url  = baseURL + "/history/snap?null=0";
            if (tagName.isPresent()) {
                url += "&" + "tagName=" + tagName.get();
            }
            if (startTs.isPresent()) {
                url += "&" + "startTs=" + startTs.get();
            }
            if (endTs.isPresent()) {
                url += "&" + "endTs=" + endTs.get();
            }
            if (interval.isPresent()) {
                url += "&" + "interval=" + interval.get();
            }
            ResponseEntity<JSONArray> resp =  restTemplate.getForEntity(url, JSONArray.class);
            JSONArray jsonArray = resp.getBody();
            if (jsonArray != null) {
                // tagName.get() throws NoSuchElementException on an empty Optional, so pointid
                // must be non-null to get a parsed result.
                return JsonObjectHelper.parsePointData(jsonArray, tagName.get());
            } else {
                return ErrorRequest.RequestListError(pointid);
            }

        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestListError(pointid);
            }
            throw exception;
        }
    }

    /**
     * @Description 获取历史原始数据
     * @return 测点值
     **/
    @Override
    public List<PointData> getHistoryDatasRaw(String pointid, Long beginDate, Long endDate) throws Exception{
        Optional<String> tagName = Optional.ofNullable(pointid);
        Optional<Long> startTs = Optional.ofNullable(beginDate * 1000);
        Optional<Long> endTs = Optional.ofNullable(endDate * 1000);
        try {
            // This overload uses the /history/raw path, the only one in the class that does.
            String url  = baseURL + "/history/raw?null=0";
            if (tagName.isPresent()) {
                url += "&" + "tagName=" + tagName.get();
            }
            if (startTs.isPresent()) {
                url += "&" + "startTs=" + startTs.get();
            }
            if (endTs.isPresent()) {
                url += "&" + "endTs=" + endTs.get();
            }
            ResponseEntity<JSONArray> resp =  restTemplate.getForEntity(url, JSONArray.class);
            JSONArray jsonArray = resp.getBody();
            if (jsonArray != null) {
                // The raw series is parsed with pointid as the identifier and returned as it is.
                return JsonObjectHelper.parsePointData(jsonArray, pointid);
            } else {
                return ErrorRequest.RequestListError(pointid);
            }
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestListError(pointid);
            }
            throw exception;
        }
    }

    /**
     * @Description 获历史测点统计信息
     * @return 测点值
     **/
    @Override
    public List<PointData> getHistStat(Windturbinetestingpointai2 point, Long beginDate, Long endDate, Long count, Long period, int type) throws Exception{
        // Statistics read for a turbine point; identifier and interval rules match
        // getHistoryDatasSnap for this type, and type is passed through to the parser unchanged.
        Optional<String> tagName = Optional.ofNullable(point.getId());
        Optional<String> thingId = Optional.ofNullable(point.getWindpowerstationid());
        Optional<String> thingType = Optional.ofNullable(point.getModelid());
        Optional<String> uniformCode = Optional.ofNullable(point.getUniformcode());
        Optional<Long> startTs = Optional.ofNullable(beginDate * 1000);
        Optional<Long> endTs = Optional.ofNullable(endDate * 1000);
        Long finalInterval = 0L;
        if (period != null) {
            finalInterval = period;
        } else {
            if (count == null)
                return ErrorRequest.RequestListError(point.getId());
            finalInterval = (endDate - beginDate) / count;
        }
        Optional<Integer> interval = Optional.ofNullable(Integer.parseInt(finalInterval.toString()));
        try {
            // The /history/stat reply is parsed by GeneralTsDataToPointDataByStat instead of
            // parsePointData.
            String url  = baseURL + "/history/stat?null=0";
            if (tagName.isPresent()) {
                url += "&" + "tagName=" + tagName.get();
            } else {
                if (thingType.isPresent()) {
                    url += "&" + "thingType=" + thingType.get();
                }
                if (thingId.isPresent()) {
                    url += "&" + "thingId=" + thingId.get();
                }
                if (uniformCode.isPresent()) {
                    url += "&" + "uniformCodes=" + uniformCode.get();
                }
            }
            if (startTs.isPresent()) {
                url += "&" + "startTs=" + startTs.get();
            }
            if (endTs.isPresent()) {
                url += "&" + "endTs=" + endTs.get();
            }
            if (interval.isPresent()) {
                url += "&" + "interval=" + interval.get();
            }
            ResponseEntity<JSONArray> resp =  restTemplate.getForEntity(url, JSONArray.class);
            JSONArray jsonArray = resp.getBody();
            if (jsonArray != null) {
                return JsonObjectHelper.GeneralTsDataToPointDataByStat(jsonArray, point.getId(), type);
            } else {
                return ErrorRequest.RequestListError(point.getId());
            }

        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestListError(point.getId());
            }
            throw exception;
        }
    }

    /**
     * @Description 获历史测点统计信息
     * @return 测点值
     **/
    @Override
    public List<PointData> getHistStat(Windpowerstationtestingpoint2 point, Long beginDate, Long endDate, Long count, Long period, int type) throws Exception{
        // Station variant of the statistics read; thingType comes from the model id and is sent
        // only when the code is null.
        Optional<String> tagName = Optional.ofNullable(point.getCode());
        Optional<String> thingId = Optional.ofNullable(point.getWindpowerstationid());
        Optional<String> thingType = Optional.ofNullable(point.getModelid());
        Optional<String> uniformCode = Optional.ofNullable(point.getUniformcode());
        Optional<Long> startTs = Optional.ofNullable(beginDate * 1000);
        Optional<Long> endTs = Optional.ofNullable(endDate * 1000);
        Long finalInterval = 0L;
        if (period != null) {
            finalInterval = period;
        } else {
            if (count == null)
                return ErrorRequest.RequestListError(point.getCode());
            finalInterval = (endDate - beginDate) / count;
        }
        Optional<Integer> interval = Optional.ofNullable(Integer.parseInt(finalInterval.toString()));
        try {
            // Times are sent in milliseconds; the interval is the period or the range split by
            // count.
            String url  = baseURL + "/history/stat?null=0";
            if (tagName.isPresent()) {
                url += "&" + "tagName=" + tagName.get();
            } else {
                if (thingType.isPresent()) {
                    url += "&" + "thingType=" + thingType.get();
                }
                if (thingId.isPresent()) {
                    url += "&" + "thingId=" + thingId.get();
                }
                if (uniformCode.isPresent()) {
                    url += "&" + "uniformCodes=" + uniformCode.get();
                }
            }
            if (startTs.isPresent()) {
                url += "&" + "startTs=" + startTs.get();
            }
            if (endTs.isPresent()) {
                url += "&" + "endTs=" + endTs.get();
            }
            if (interval.isPresent()) {
                url += "&" + "interval=" + interval.get();
            }
            ResponseEntity<JSONArray> resp =  restTemplate.getForEntity(url, JSONArray.class);
            JSONArray jsonArray = resp.getBody();
            if (jsonArray != null) {
                // The parser receives the point code so every statistic entry carries it.
                return JsonObjectHelper.GeneralTsDataToPointDataByStat(jsonArray, point.getCode(), type);
            } else {
                return ErrorRequest.RequestListError(point.getCode());
            }

        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestListError(point.getCode());
            }
            throw exception;
        }
    }

    /**
     * @Description 获历史测点统计信息
     * @return 测点值
     **/
    @Override
    public List<PointData> getHistStat(String pointid, Long beginDate, Long endDate, Long count, Long period, int type) throws Exception{
        Optional<String> tagName = Optional.ofNullable(pointid);
        Optional<Long> startTs = Optional.ofNullable(beginDate * 1000);
        Optional<Long> endTs = Optional.ofNullable(endDate * 1000);
        Long finalInterval = 0L;
        // Here count takes precedence over period, the reverse of the other getHistStat overloads.
        // Null is returned when neither is given.
        if (count != null) {
        finalInterval = (endDate - beginDate) / count;
        } else if (period != null) {
            finalInterval = period;
        } else {
            // With neither count nor period given, this overload returns null instead of an error
            // list.
            return null;
        }

        // Example: begin 0, end 86400 and count 24 give interval 3600 even when a period is also
        // given.
        Optional<Integer> interval = Optional.ofNullable(Integer.parseInt(finalInterval.toString()));
        try {
            String url  = baseURL + "/history/stat?null=0";
            if (tagName.isPresent()) {
                url += "&" + "tagName=" + tagName.get();
            }
            if (startTs.isPresent()) {
                url += "&" + "startTs=" + startTs.get();
            }
            if (endTs.isPresent()) {
                url += "&" + "endTs=" + endTs.get();
            }
            if (interval.isPresent()) {
                url += "&" + "interval=" + interval.get();
            }
            ResponseEntity<JSONArray> resp =  restTemplate.getForEntity(url, JSONArray.class);
            JSONArray jsonArray = resp.getBody();
            if (jsonArray != null) {
                return JsonObjectHelper.GeneralTsDataToPointDataByStat(jsonArray, pointid, type);
            } else {
                return ErrorRequest.RequestListError(pointid);
            }

        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                return ErrorRequest.RequestListError(pointid);
            }
            throw exception;
        }
    }

    /**
     * @Description 得到DNAStatVal[]类型历史时间粒度统计信息数据
     * @return 测点值
     **/
    @Override
    public DNAStatVal[] getHistStat(String point, Long beginDate, Long endDate, Integer period) throws Exception {
        // Returns DNAStatVal entries parsed by parseDNAVal; a null period simply omits the
        // interval parameter.
        Optional<String> tagName = Optional.ofNullable(point);
        Optional<Long> startTs = Optional.ofNullable(beginDate * 1000);
        Optional<Long> endTs = Optional.ofNullable(endDate * 1000);
        Optional<Integer> interval = Optional.ofNullable(period);
        try {
            String url  = baseURL + "/history/stat?null=0";
            if (tagName.isPresent()) {
                url += "&" + "tagName=" + tagName.get();
            }
            if (startTs.isPresent()) {
                url += "&" + "startTs=" + startTs.get();
            }
            if (endTs.isPresent()) {
                url += "&" + "endTs=" + endTs.get();
            }
            if (interval.isPresent()) {
                url += "&" + "interval=" + interval.get();
            }
            ResponseEntity<JSONArray> resp =  restTemplate.getForEntity(url, JSONArray.class);
            if (resp == null) {
                return null;
            } else {
                JSONArray jsonArray = resp.getBody();
                // A null or empty array is treated as no data rather than parsed into an empty
                // result.
                if (jsonArray != null && jsonArray.size() > 0) {
                    return JsonObjectHelper.parseDNAVal(jsonArray);
                }
                else
                {
                    // The placeholder is a one-element array whose avg, max and min all refer to
                    // the same DNAVal with Status 0, so changing one changes all three.
                    DNAStatVal[] dnaVal = new DNAStatVal[1];
                    DNAVal errorData = new DNAVal();
                    errorData.Status = 0;
                    DNAStatVal val = new DNAStatVal();
                    val.avg = errorData;
                    val.max = errorData;
                    val.min = errorData;
                    dnaVal[0] = val;
                    return dnaVal;
                }
            }
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                DNAStatVal val = new DNAStatVal();
                DNAStatVal[] dnaVal = new DNAStatVal[1];
                DNAVal errorData = new DNAVal();
                errorData.Status = 0;
                val.avg = errorData;
                val.max = errorData;
                val.min = errorData;
                dnaVal[0] = val;
                return dnaVal;
            }
            // Every other client error returns the same Status 0 placeholder instead of being
            // rethrown.
            DNAStatVal val = new DNAStatVal();
            DNAStatVal[] dnaVal = new DNAStatVal[1];
            DNAVal errorData = new DNAVal();
            errorData.Status = 0;
            val.avg = errorData;
            val.max = errorData;
            val.min = errorData;
            dnaVal[0] = val;
            return dnaVal;
        }
    }

    /**
     * Builds the write payload {tagName, tsData:{ts, status, doubleValue}} from a PointData.
     * Example: time 100 and value 5.0 give ts 100000, status 0 and doubleValue 5.0; the text value
     * is not sent.
     */
    private JSONObject convertPointData(PointData pd) {
        JSONObject jo = new JSONObject();
        jo.put("tagName", pd.getEdnaId());
        JSONObject joo = new JSONObject();
        joo.put("ts", pd.getPointTime() * 1000);
        joo.put("status", 0);
        joo.put("doubleValue", pd.getPointValueInDouble());
        jo.put("tsData", joo);
        return jo;
    }

    /**
     * @Description 单点历史更新
     * @return 无
     **/
    @Override
    public void updatePoint(PointData point) throws Exception {
        // Writes one value to history by POSTing the converted object; the reply body is read as a
        // String and discarded.
        String url  = baseURL + "/history";
        try {
            restTemplate.postForObject(url, convertPointData(point), String.class);
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                // A 404 is ignored without any console output, so the caller cannot tell the write
                // was dropped.
                return;
            }
            throw exception;
        }
    }

    /**
     * Latest values for several tags in one request, mapped to DNAVal by parseDNAVal with the tag
     * order passed in.
     */
    @Override
    public DNAVal[] getRealtimeTagValues(String ...tagNames) throws Exception {
        String pointIdString = StringUtil.join(tagNames, ",");
        Optional<String> keys = Optional.ofNullable(pointIdString);
        String url  = baseURL + "/latest?null=0";
        try {
            // A null join result returns null; an empty or missing reply returns one Status 0
            // DNAVal per tag instead.
            if (!keys.isPresent()) {
                return null;
            }
            else {
                url += "&" + "keys=" + keys.get();
            }
            ResponseEntity<JSONObject> resp =  restTemplate.getForEntity(url, JSONObject.class);
            JSONObject jsonObject = resp.getBody();
            if (StringUtils.isNotEmpty(jsonObject) && !jsonObject.isEmpty()) {
                return JsonObjectHelper.parseDNAVal(jsonObject, tagNames);
            } else {
                // The placeholder array has one entry per requested tag, so its length matches the
                // input.
                DNAVal[] errorResult = new DNAVal[tagNames.length];
                for (int i = 0; i < tagNames.length; i++) {
                    DNAVal val = new DNAVal();
                    val.Status = 0;
                    errorResult[i] = val;
                }
                return errorResult;
            }

        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                System.out.println("404请求错误");
                // A 404 gives the same per-tag Status 0 array; other client errors are rethrown.
                DNAVal[] errorResult = new DNAVal[tagNames.length];
                for (int i = 0; i < tagNames.length; i++) {
                    DNAVal val = new DNAVal();
                    val.Status = 0;
                    errorResult[i] = val;
                }
                return errorResult;
            }
            throw exception;
        }
    }

    /**
     * Batch history write: every PointData is converted before the single POST, so one failing
     * conversion stops the whole batch. An empty list posts an empty array.
     */
    @Override
    public void updatePoint(List<PointData> pointls) throws Exception {
        String url  = baseURL + "/history/batch";
        List<JSONObject> writeList = new ArrayList<>();
        for (PointData entity :
                pointls) {
            writeList.add(convertPointData(entity));
        }
        try {
            restTemplate.postForObject(url, writeList, String.class);
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                return;
            }
            throw exception;
        }
    }


    /**
     * Posts one converted value to /latest, the same payload shape as the history write.
     */
    @Override
    public void sendSinglePoint(PointData point) throws Exception {
        String url  = baseURL + "/latest";
        try {
            restTemplate.postForObject(url, convertPointData(point), String.class);
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                return;
            }
            throw exception;
        }
    }
    /**
     * Batch latest write; every point is converted first and sent as one JSON array.
     */
    @Override
    public void sendMultiPoint(List<PointData> pointls) throws Exception {
        String url  = baseURL + "/latest/batch";
        List<JSONObject> writeList = new ArrayList<>();
        for (PointData entity :
                pointls) {
            writeList.add(convertPointData(entity));
        }
        try {
            restTemplate.postForObject(url, writeList, String.class);
        } catch (HttpClientErrorException exception) {
            if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                // A 404 prints a console line and returns, so no exception reaches the caller.
                System.out.println("404请求错误");
                return;
            }
            throw exception;
        }
    }

    /**
     * Pairs tagNames[i] with values[i]; when either array is null or the lengths differ, nothing
     * is sent and no error is raised.
     */
    @Override
    public void sendMultiPoint(String[] tagNames, DNAVal[] values) throws Exception {
        String url  = baseURL + "/latest/batch";
        List<JSONObject> writeDataList = new ArrayList<>();
        if(tagNames!=null&&values!=null&&tagNames.length==values.length){
            for(int i=0;i<tagNames.length;i++){
                PointData writeData = new PointData();
                writeData.setEdnaId(tagNames[i]);
                writeData.setPointValueInDouble(values[i].DValue);
                // The time is cast to long and treated as seconds, since convertPointData
                // multiplies it by 1000.
                writeData.setPointTime((long)values[i].Time);
                writeDataList.add(convertPointData(writeData));
            }
            try {
                restTemplate.postForObject(url, writeDataList, String.class);
            } catch (HttpClientErrorException exception) {
                if (exception.getStatusCode() == HttpStatus.NOT_FOUND) {
                    System.out.println("404请求错误");
                    return;
                }
                throw exception;
            }
        }
    }

    /**
     * Reads values of several tags at one time from /history/section, with the seconds turned into
     * milliseconds. Example: tTime 100 sends ts=100000.
     */
    @Override
    public DNAVal[] getHistMatrix(String[] nameList, int tTime) throws Exception {
        String tagNameString = StringUtil.join(nameList, ",");
        Long time =  (long) tTime;
        Optional<String> tagName = Optional.ofNullable(tagNameString);
        Optional<Long> ts = Optional.ofNullable(time * 1000);
        // The URL is built before the try, and here the query opens directly with tagNames rather
        // than the null=0 parameter.
        String url  = baseURL + "/history/section?tagNames="+tagName.get()+"&ts="+ts.get();
        try {
            ResponseEntity<JSONObject> resp =  restTemplate.getForEntity(url, JSONObject.class);
            JSONObject jsonObject = resp.getBody();
            // A reply that passes isNotEmpty and is not empty is parsed in the order of nameList.
            if (StringUtils.isNotEmpty(jsonObject) && !jsonObject.isEmpty()) {
                return JsonObjectHelper.parseDNAVal(jsonObject, nameList);
            } else {
                DNAVal[] errorResult = new DNAVal[nameList.length];
                for (int i = 0; i < nameList.length; i++) {
                    DNAVal val = new DNAVal();
                    val.Status = 0;
                    errorResult[i] = val;
                }
                return errorResult;
            }

        } catch (Exception exception) {
            DNAVal[] errorResult = new DNAVal[nameList.length];
                for (int i = 0; i < nameList.length; i++) {
                    DNAVal val = new DNAVal();
                    val.Status = 0;
                    errorResult[i] = val;
                }
                return errorResult;
        }

    }
}
