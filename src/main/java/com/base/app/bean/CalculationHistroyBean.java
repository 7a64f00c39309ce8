/*
 * One saved calculation, stored through Sugar ORM. It holds the six inputs, the safety factor and
 * the formatted result, all as strings, in the order HomeFragment writes them and HistoryFragment
 * labels them.
 */
package com.base.app.bean;

import com.orm.SugarRecord;

public class CalculationHistroyBean extends SugarRecord{

    /**
     * Vaule0 to Vaule5 hold the six inputs in input order, and Vaule6 holds the safety factor.
     */
    String Vaule0;
    String Vaule1;
    String Vaule2;
    String Vaule3;
    String Vaule4;
    String Vaule5;
    String Vaule6;
    String Result;

    /**
     * Sugar ORM needs a no-argument constructor to create records when it loads them, as listAll
     * does.
     */
    public CalculationHistroyBean(){

    }
    public CalculationHistroyBean(String Vaule0,String Vaule1,String Vaule2,String Vaule3,String Vaule4,String Vaule5,String Vaule6,String Result){

            this.Vaule0=Vaule0;
            this.Vaule1=Vaule1;
            this.Vaule2=Vaule2;
            this.Vaule3=Vaule3;
            this.Vaule4=Vaule4;
            this.Vaule5=Vaule5;
            this.Vaule6=Vaule6;
            this.Result=Result;
    }

    public String getVaule0() {
        return Vaule0;
    }

    public String getVaule1() {
        return Vaule1;
    }

    public String getVaule2() {
        return Vaule2;
    }

    public String getVaule3() {
        return Vaule3;
    }

    public String getVaule4() {
        return Vaule4;
    }

    public String getVaule5() {
        return Vaule5;
    }

    public String getResult() {
        return Result;
    }

    public String getVaule6() {
        return Vaule6;
    }
}
