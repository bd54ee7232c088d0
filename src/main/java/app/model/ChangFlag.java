/*
 * Mutable holder for a single boolean flag, set at construction and changeable through its setter.
 */
package app.model;

public class ChangFlag {

   public  ChangFlag(boolean chang){
       this.chang = chang;
   };

    private boolean chang;

    public boolean isChang() {
        return chang;
    }

    public void setChang(boolean chang) {
        this.chang = chang;
    }
}
