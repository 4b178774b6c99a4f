package com.pelnodor.qiaoliguoji.module.home.model;

import java.util.List;

public class ExclusiveModel {
    /**
     * The field shares its name with its element type, while the accessors add a List suffix.
     */
    private List<Activitieses> Activitieses;

    public List<com.pelnodor.qiaoliguoji.module.home.model.Activitieses> getActivitiesesList() {
        return Activitieses;
    }

    public void setActivitiesesList(List<com.pelnodor.qiaoliguoji.module.home.model.Activitieses> activitiesesList) {
        Activitieses = activitiesesList;
    }

    @Override
    public String toString() {
        // Prints only the list. A null list prints as ExclusiveModel{ null}.
        return "ExclusiveModel{ "+Activitieses+"}";
    }
}
