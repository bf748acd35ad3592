/*
 * Drains queued data blocks and then starts the sender subsystem. In mode 0 it follows the main
 * index file to secondary indexes, sends each listed block and deletes its file, rewrites and
 * removes the old index files, then reloads each key's block ids into the index store's in-memory
 * map. After that it queues sender and client work, schedules file tasks for the storage directory
 * and runs the sender init steps in order. Mode 1 only scans its list.
 */
package app.analytics;

import android.util.Log;

import any.icon.app.IconApp;

import common.ValueHolder;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import net.ClientRef;

import serial.IndexSerializer;

import sorting.ListComparator;

import storage.StoragePaths;

import util.FileUtils;

public final class PendingBlockSender extends app.analytics.SafeRunnable
{

    /**
     * Builds the mode-0 task; its list is handed to SenderInit.register at the end of that run.
     */
    public PendingBlockSender(IconApp eventsappenter, ArrayList arraylist)
    {
        mode = 0;
        items = arraylist;
    }

    @Override
    public final void safeRun()
    {
        // mode 0 comes from the two-argument constructor and mode 1 from the list-only one, which
        // takes the default branch.
        switch (mode)
        {
        case 0:
        {
            SenderCore core = SenderCore.getInstance();
            SenderState sender = (SenderState)((SenderManager)core.senderManager).sender;
            TypedHolder index = sender.indexStore;
            // The index's second value is the main key and becomes the suffix of the main index
            // file name.
            String s = (String)index.second;
            ArrayList<String> arraylist1 = new ArrayList<>();
            File file = com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(".FlurrySenderIndex.info.".concat(String.valueOf(s)));
            file.exists();
            // When the main index file exists, its keys are followed one level down: each key
            // names a secondary index whose block ids are sent one by one.
            if (file.exists())
            {
                List list1 = index.readIndex(s);
                // A null or empty main list sends nothing, yet the main index file is still
                // deleted below.
                if (list1 != null && list1.size() > 0)
                {
                    arraylist1.addAll(list1);
                    for (String s3 : arraylist1)
                    {
                        List list2 = index.readIndex(s3);
                        // A key whose index can't be read is skipped, and because the rewrite and
                        // delete below are not reached, its file stays in place.
                        if (list2 == null)
                        {
                            Logger.log(4, "No old file to replace");
                            continue;
                        }
                        for (String s2 : (List<String>)list2)
                        {
                            FileUtils.checkDebug();
                            Objects.toString(com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(".flurrydatasenderblock.".concat(String.valueOf(s2))));
                            File blockFile = com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(".flurrydatasenderblock.".concat(String.valueOf(s2)));
                            byte[] data = null;
                            if (blockFile.exists())
                            {
                                DataInputStream stream = null;
                                try
                                {
                                    FileInputStream input = new FileInputStream(blockFile);
                                    stream = new DataInputStream(input);
                                    // A block file holds an unsigned 16-bit length, that many
                                    // bytes and a trailing unsigned short that is read and
                                    // ignored; e.g. length 12 reads 12 bytes, while length 0
                                    // leaves data null.
                                    int length = stream.readUnsignedShort();
                                    if (length != 0)
                                    {
                                        data = new byte[length];
                                        stream.readFully(data);
                                        stream.readUnsignedShort();
                                    }
                                }
                                catch (Throwable throwable)
                                {
                                    Log.getStackTraceString(throwable);
                                    // A block that can't be read whole is not sent.
                                    data = null;
                                }
                                finally
                                {
                                    FileUtils.closeQuietly(stream);
                                }
                            }
                            // Missing, empty or unreadable blocks are skipped and their files are
                            // not deleted here.
                            if (data == null)
                            {
                                continue;
                            }
                            FileUtils.checkDebug();
                            Objects.toString(com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(".yflurrydatasenderblock.".concat(String.valueOf(s2))));
                            // The block file is deleted only after send returns, so an exception
                            // from send leaves the file for a later run.
                            DataBlock.forId(s2).send(new DataBlock(data));
                            FileUtils.checkDebug();
                            Objects.toString(com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(".flurrydatasenderblock.".concat(String.valueOf(s2))));
                            File file1 = com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(".flurrydatasenderblock.".concat(String.valueOf(s2)));
                            if (file1.exists())
                                file1.delete();
                        }
                        // The secondary list is written under the second prefix before its old
                        // file is removed, so its ids stay on disk.
                        index.writeIndex(s3, list2, ".YFlurrySenderIndex.info.");
                        TypedHolder.deleteSenderIndexFile(s3);
                    }
                }
                // With the main index file gone, a later run takes the else branch and reads the
                // main list through FileBlockReader.
                TypedHolder.deleteSenderIndexFile(s);
            } else
            {
                // Without the old main file, each entry of the main index read here contributes
                // its block id as a key to load below.
                List list2 = (List)(new FileBlockReader(com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(TypedHolder.indexFileName((String)index.second)), s, 1, new ListComparator(6))).read();
                if (list2 == null)
                {
                    // nothing was queued, so no index below needs loading
                    Logger.log(4, "New main file also not found. returning..");
                } else
                {
                    for (IndexEntry entry : (List<IndexEntry>)list2)
                    {
                        arraylist1.add(entry.blockId);
                    }
                }
            }
            // Each collected key, from either branch, has its block-id list reloaded from its
            // index file and stored in index.blocks; keys with no ids are left out of the map.
            for (String s3 : arraylist1)
            {
                List blockIds;
                // Locking index keeps this file read from overlapping other code that synchronizes
                // on the same store.
                synchronized (index)
                {
                    FileUtils.checkDebug();
                    Objects.toString(com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(TypedHolder.indexFileName(s3)));
                    List list2 = (List)(new FileBlockReader(com.google.android.gms.internal.play_billing.B.b.getFileStreamPath(TypedHolder.indexFileName(s3)), ".YFlurrySenderIndex.info.", 1, new IndexSerializer(7))).read();
                    if (list2 == null)
                    {
                        // A missing or unreadable index becomes an empty list, which the check
                        // below keeps out of the map.
                        blockIds = Collections.EMPTY_LIST;
                    } else
                    {
                        ArrayList list3 = new ArrayList<>();
                        for (IndexEntry entry : (List<IndexEntry>)list2)
                        {
                            list3.add(entry.blockId);
                        }
                        blockIds = list3;
                    }
                }
                if (blockIds != null && !blockIds.isEmpty())
                {
                    ((LinkedHashMap)index.blocks).put(s3, blockIds);
                }
            }
            // Sending starts only after the map is filled: a code-2 SenderTask is queued on the
            // sender, then the client is asked to send pending data.
            sender.submit(new SenderTask(2, sender));
            ((ConnectionClient)((ClientRef)((ValueHolder)core.clientHolder).value).client).sendPending(null);
            SerialExecutor executor = (SenderManager)core.fileExecutor;
            String s1 = StoragePaths.getDirectory();
            // listFiles returns null when the path is not a readable directory, which skips the
            // loop and the type-17 task.
            File afile[] = (new File(s1)).listFiles();
            if (afile != null)
            {
                int i = 0;
                int j = afile.length;
                while (i < j) 
                {
                    if (afile[i].isFile())
                        afile[i].getName();
                    else
                    if (afile[i].isDirectory())
                        afile[i].getName();
                    i++;
                }
            }
            System.out.println();
            List list = afile != null ? Arrays.asList(afile) : null;
            // The type-17 task gets the directory's entries only when there are some, while the
            // type-16 task is queued every time, carrying the executor itself.
            if (list != null && list.size() != 0)
                executor.submit(new ExecutorTask(executor, 17, list));
            executor.submit(new ExecutorTask(executor, 16, executor));
            // The init calls run in this order: prepare, registry init, register of the
            // constructor's list, then start.
            SenderInit.prepare();
            SenderRegistry.init();
            SenderInit.register(items);
            SenderInit.start();
            return;
        }
        default:
            // Mode 1 accepts only nulls: the first non-null element throws ClassCastException,
            // while an empty or all-null list returns quietly.
            for (Object o : items)
            {
                if (o != null)
                    throw new ClassCastException();
            }
            return;
        }
    }

    /**
     * 0 or 1, fixed by whichever constructor built the task.
     */
    public final int mode;
    public final ArrayList items;


    public PendingBlockSender(ArrayList arraylist)
    {
        mode = 1;
        items = arraylist;
    }
}
