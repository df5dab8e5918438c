/*
 * Response model whose payload is a list of WorkRoleVoData, starting empty, on top of the
 * inherited ResponseNodata fields.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class WorkRoleVoModel extends ResponseNodata{
    private List<WorkRoleVoData> data = new ArrayList<>();

    public List<WorkRoleVoData> getData() {
        return data;
    }

    public void setData(List<WorkRoleVoData> data) {
        this.data = data;
    }
}
