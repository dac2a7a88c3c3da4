/*
 * Turns fastjson data from a time-series source into PointData lists, DNAVal arrays or DNAStatVal
 * arrays, all through static methods with no shared state. Each record carries "ts" in
 * milliseconds, which every method turns into seconds by integer division. The PointData parsers
 * take the value from the first present key, in the order doubleValue, booleanValue, longValue,
 * stringValue, and use parseDouble for the numeric copy. The statistic methods read the "avg",
 * "max" and "min" sub-objects of each element instead.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralmero.common.model.DNAStatVal;
import com.ralmero.common.model.DNAVal;
import com.ralmero.common.model.PointData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonObjectHelper {

    /**
     * 通用解析 数据
     * @param jsonArray
     * @param tagName
     * @return
     */
    public static List<PointData> parsePointData(JSONArray jsonArray,String tagName){

        // One PointData per array element, in array order, all tagged with the same tagName.
        List<PointData> result=new ArrayList();

        for(int i=0;i<jsonArray.size();i++){

           JSONObject tsData=jsonArray.getJSONObject(i);

           // Each element must carry "ts", since it is unboxed at the division below; for example
           // 12345 ms becomes 12 s.
           Long ts=tsData.getLong("ts");
           String pointValue=null;
           // The first present key wins, so an element holding both doubleValue and longValue
           // yields the double text.
           if(tsData.containsKey("doubleValue")){

               pointValue=tsData.getString("doubleValue");

           } else if(tsData.containsKey("booleanValue")){
               pointValue=tsData.getString("booleanValue");
           }else if(tsData.containsKey("longValue")){
               pointValue=tsData.getString("longValue");
           }else if(tsData.containsKey("stringValue")){
               pointValue=tsData.getString("stringValue");
           }

           PointData pointData= new PointData();

           pointData.setEdnaId(tagName);
           pointData.setPointName("1");
           pointData.setPointTime(ts/1000);
           pointData.setPointValue(pointValue);
           // Boolean text maps to 0.0 or 1.0; any other value is parsed as a double, and a
           // non-numeric string keeps its text with no double value.
           if("false".equals(pointValue)){
               pointData.setPointValueInDouble(0.0);
           }else if("true".equals(pointValue)){
               pointData.setPointValueInDouble(1.0);
           }else{
               pointData.setPointValueInDouble(parseDouble(pointValue));
           }

           result.add(pointData);
        }
         return result;
    }


    /**
     * 最新数据解析
     * @param jsonObject
     * @return
     */
    public static List<PointData> parsePointData(JSONObject jsonObject){

        // One PointData per key of the object, with the key itself used as the tag id.
        List<PointData> result=new ArrayList();

        Iterator<String> sIterator = jsonObject.keySet().iterator();

        while (sIterator.hasNext()){

            String key = sIterator.next();

            JSONObject jsonData=jsonObject.getJSONObject(key);
            Long ts=0l;
            // A key whose value is null adds no point at all, rather than a point with time 0.
            if(jsonData!=null)
            {
            ts=jsonData.getLong("ts");
            String pointValue=null;
            if(jsonData.containsKey("doubleValue")){

                pointValue=jsonData.getString("doubleValue");

            } else if(jsonData.containsKey("booleanValue")){
                pointValue=jsonData.getString("booleanValue");
            }else if(jsonData.containsKey("longValue")){
                pointValue=jsonData.getString("longValue");
            }else if(jsonData.containsKey("stringValue")){
                pointValue=jsonData.getString("stringValue");
            }

            PointData pointData= new PointData();

            pointData.setEdnaId(key);
            pointData.setPointName("1");
            pointData.setPointValue(pointValue);
            pointData.setPointTime(ts/1000);

            // Unlike the array overload, this calls equals on pointValue itself, so every non-null
            // entry must carry one of the four value keys.
            if(pointValue.equals("false")){
                pointData.setPointValueInDouble(0.0);
            }else if(pointValue.equals("true")){
                pointData.setPointValueInDouble(1.0);
            }else{
                pointData.setPointValueInDouble(parseDouble(pointValue));
            }



            result.add(pointData);
            }
        }
        return result;
    }


    /**
     * The value's text as a double, or null for text that is not a number, such as a non-numeric
     * string value.
     */
    public static Double parseDouble(String pointValue){
        try{
            return Double.parseDouble(pointValue);
        }catch (NumberFormatException e){
            return null;
        }
    }


    /**
     * The type argument picks the statistic: 0 takes max, 1 takes min and 2 takes avg. Any other
     * number still adds a point, with only the tag and name set.
     */
    public static List<PointData> GeneralTsDataToPointDataByStat(JSONArray jsonArray,String tagName,int type){
        List<PointData> result=new ArrayList();

            for(int i=0;i<jsonArray.size();i++){
            JSONObject jsonData=  jsonArray.getJSONObject(i);
            PointData data= new PointData();
            data.setEdnaId(tagName);
            data.setPointName("1");

            // A sub-object is read only when its key is present; the others stay null, so the
            // chosen statistic must exist in every element.
            JSONObject avgData=null;
            JSONObject maxData=null;
            JSONObject minData=null;
                if(jsonData.containsKey("avg")){
                     avgData=jsonData.getJSONObject("avg");
                 }
                 if(jsonData.containsKey("max")){
                     maxData=jsonData.getJSONObject("max");
                 }
                 if(jsonData.containsKey("min")){
                    minData=jsonData.getJSONObject("min");
                }

            // Example: type 2 with avg {ts:"5000", doubleValue:"3.5"} gives the value "3.5", the
            // double 3.5 and the time 5. Double.valueOf requires numeric text here.
            switch (type){
                case 0: data.setPointValue(maxData.getString("doubleValue"));
                        data.setPointValueInDouble(Double.valueOf(maxData.getString("doubleValue")));
                        data.setPointTime(Long.valueOf(maxData.getString("ts"))/1000);
                    break;
                case 1:data.setPointValue(minData.getString("doubleValue"));
                    data.setPointValueInDouble(Double.valueOf(minData.getString("doubleValue")));
                    data.setPointTime(Long.valueOf(minData.getString("ts"))/1000);
                    break;
                case 2: data.setPointValue(avgData.getString("doubleValue"));
                        data.setPointValueInDouble(Double.valueOf(avgData.getString("doubleValue")));
                        data.setPointTime(Long.valueOf(avgData.getString("ts"))/1000);
                    break;
            }
            result.add(data);
        }
        return result;
    }


    /**
     * Output follows the order of tagNames, not the order of keys in the object; every listed tag
     * must be present or the lookup fails.
     */
    public static DNAVal[] parseDNAVal(JSONObject jsonObject,String[] tagNames){
        // The array is sized by the object, not by tagNames, so if the object holds more keys the
        // returned array ends in null slots.
        DNAVal[] arr=new DNAVal[jsonObject.size()];
        // The list follows the order of tagNames. If tagNames has more entries than the object has
        // keys, toArray returns a new, larger array instead of arr.
        List<DNAVal> list=new ArrayList<>();
        for(int i=0;i<tagNames.length;i++){
            String key=tagNames[i];
            JSONObject jsonData=jsonObject.getJSONObject(key);
            DNAVal data=new DNAVal();
            // Milliseconds become seconds through a String round trip, for example "12345" becomes
            // 12. The seconds must fit in an int.
            data.Time=Integer.parseInt(String.valueOf(Long.valueOf(jsonData.getString("ts"))/1000));
            // These fastjson primitive getters give 0 for a missing status or doubleValue, while a
            // missing ts fails in Long.valueOf.
            data.Status=jsonData.getShortValue("status");
            data.DValue=jsonData.getDoubleValue("doubleValue");
            list.add(data);
        }

        return list.toArray(arr);
    }


    /**
     * Each element becomes a DNAStatVal whose avg, max and min are DNAVal objects with a time in
     * seconds and a double value; Status is never set here.
     */
    public static DNAStatVal[] parseDNAVal(JSONArray jsonArray){

        // Sized to the input, so toArray fills this exact array in input order.
        DNAStatVal[] arr=new DNAStatVal[jsonArray.size()];

        List<DNAStatVal> list=new ArrayList<>();

        for (int i=0;i<jsonArray.size();i++){

            JSONObject jsonData=  jsonArray.getJSONObject(i);
            JSONObject avgData=null;
            JSONObject maxData=null;
            JSONObject minData=null;
            if(jsonData.containsKey("avg")){
                avgData=jsonData.getJSONObject("avg");
            }
            if(jsonData.containsKey("max")){
                maxData=jsonData.getJSONObject("max");
            }
            if(jsonData.containsKey("min")){
                minData=jsonData.getJSONObject("min");
            }
            DNAStatVal statVal=new DNAStatVal();
            DNAVal avgVal=new DNAVal();
            DNAVal maxVal=new DNAVal();
            DNAVal minVal=new DNAVal();

            // All three of avg, max and min must be present, with numeric "ts" and "doubleValue"
            // text, and the seconds must fit in an int.
            avgVal.Time=Integer.valueOf(String.valueOf(Long.valueOf(avgData.getString("ts"))/1000));
            avgVal.DValue=Double.valueOf(avgData.getString("doubleValue"));
            maxVal.Time=Integer.valueOf( String.valueOf(Long.valueOf(maxData.getString("ts"))/1000));
            maxVal.DValue=Double.valueOf(maxData.getString("doubleValue"));
            minVal.Time=Integer.valueOf( String.valueOf(Long.valueOf(minData.getString("ts"))/1000));
            minVal.DValue=Double.valueOf(minData.getString("doubleValue"));
             statVal.max=maxVal;
             statVal.min=minVal;
             statVal.avg=avgVal;

             list.add(statVal);
        }

        return list.toArray(arr);
    }

}
